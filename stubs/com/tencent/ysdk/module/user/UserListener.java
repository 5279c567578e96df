package com.tencent.ysdk.module.user;

/**
 * Stand-in for YSDK's user listener; YSDK can't be had here.
 */
public interface UserListener {
    void OnLoginNotify(UserLoginRet ret);

    void OnRelationNotify(UserRelationRet ret);

    void OnWakeupNotify(WakeupRet ret);
}
