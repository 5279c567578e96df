package com.tencent.ysdk.module.user;

/**
 * Stand-in for YSDK's UserRelationRet; YSDK can't be had here.
 */
public class UserRelationRet {
}
