package com.tencent.ysdk.framework.common;

/**
 * Stand-in for YSDK's login platforms; YSDK can't be had here.
 */
public enum ePlatform {
    Guest
}
