package com.tencent.ysdk.module.user;

/**
 * Stand-in for YSDK's login result; YSDK can't be had here. ret 0 is success.
 */
public class UserLoginRet {
    public int ret;
    public String msg;

    @Override
    public String toString() {
        return "UserLoginRet{ret=" + ret + ", msg=" + msg + "}";
    }
}
