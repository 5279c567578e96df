package com.tencent.ysdk.api;

import android.app.ActivityThread;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * Stand-in for YSDK; YSDK can't be had here. Login answers later on the main looper: ret 0 with a
 * network connection, else a failure. Anti-addiction notices come from YSDK's side: a run or a
 * test plays it by handing a notice to antiAddictListener.
 */
public class YSDKApi {
    private static final String TAG = "YSDKApi";

    public static UserListener userListener;
    public static AntiAddictListener antiAddictListener;
    private static boolean loggedIn;

    public static void init() {
        Log.i(TAG, "init");
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
    }

    public static void login(ePlatform platform) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ActivityThread.currentApplication()
                    .getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            UserLoginRet ret = new UserLoginRet();
            loggedIn = network != null && network.isConnected();
            ret.ret = loggedIn ? 0 : 3100;
            ret.msg = loggedIn ? platform + " login" : "no network connection";
            userListener.OnLoginNotify(ret);
        });
    }

    public static void logout() {
        loggedIn = false;
        Log.i(TAG, "logout");
    }

    public static void setAntiAddictGameStart() {
        Log.i(TAG, "setAntiAddictGameStart, logged in: " + loggedIn);
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long time) {
        Log.i(TAG, "reportAntiAddictExecute " + ret + " at " + time);
    }
}
