package com.tencent.ysdk.module.antiaddiction.model;

/**
 * Stand-in for YSDK's anti-addiction notice; YSDK can't be had here. ret 0 is a valid notice; type
 * 1 asks for a dialog, type 2 for a dialog that logs out.
 */
public class AntiAddictRet {
    public int ret;
    public String ruleFamily;
    public int type;
    public String title;
    public String content;

    @Override
    public String toString() {
        return "AntiAddictRet{ret=" + ret + ", ruleFamily=" + ruleFamily + ", type=" + type + ", title=" + title + "}";
    }
}
