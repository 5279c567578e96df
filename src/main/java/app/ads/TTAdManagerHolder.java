package app.ads;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.mitalia.buss.AdConfig;
import org.mitalia.buss.SplashActivity;

/**
 * Starts the ad SDK once. The start reports back later, so a splash that asked before that loads
 * its ad through SplashActivity.loadAdIfReady.
 */
public class TTAdManagerHolder {
    private static final String TAG = "TTAdManagerHolder";

    /**
     * True once the SDK has reported a successful start.
     */
    public static boolean success;
    private static boolean started;

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (started) {
            return;
        }
        started = true;
        TTAdSdk.init(context, AdConfig.getAppId(), new TTAdSdk.Callback() {
            @Override
            public void success() {
                success = true;
                SplashActivity.loadAdIfReady(true);
            }

            @Override
            public void fail(int code, String msg) {
                Log.e(TAG, "ad sdk start failed, code: " + code + ", msg: " + msg);
            }
        });
    }
}
