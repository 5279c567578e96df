package com.tencent.ysdk.module.user;

/**
 * Stand-in for YSDK's WakeupRet; YSDK can't be had here.
 */
public class WakeupRet {
}
