/*
 * Drives a guest login through YSDKApi and relays what the SDK reports back. init() has to run
 * first: it starts the SDK and registers the two listener objects, which receive results later
 * because login() itself returns nothing. A successful login is sent as a NativeResultJson of type
 * onYSDKLogin and then starts the SDK's anti-addiction play clock. Anti-addiction notices with ret
 * 0 are handed to AntiAddictDialogHelper, which decides whether a dialog appears.
 */
package app.login;

import android.util.Log;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import org.cocos2dx.javascript.AppActivity;
import org.mitalia.buss.jsbridge.NativeResultJson;

import app.zenvario.AntiAddictDialogHelper;
import app.prefs.PrefsHelper;

/**
 * 登录组件
 */
public class LoginComponent {
    private static final String TAG = "LoginComponent";

    /**
     * One result object is reused for every event, so each send starts with clear() to drop keys
     * left from the previous event.
     */
    private NativeResultJson nativeResult = new NativeResultJson();

    /**
     * 初始化
     */
    public void init() {
        // 初始化ysdk
        YSDKApi.init();

        // 注册用户listener
        YSDKApi.setUserListener(new UserListenerImpl());

        // 注册反沉迷listener
        YSDKApi.setAntiAddictListener(new AntiAddictListenerImpl());
    }

    /**
     * 游客登录接口
     */
    public void login() {
        //判断是否同意隐私协议
        boolean isPrivacy = PrefsHelper.getBoolean(AppActivity.ccActivity, "KEY_PRIVACY", false);

        // When the stored KEY_PRIVACY flag is unset or false, true is written before the login
        // call, so after the first login() later calls skip the write; PrefsHelper.putBoolean
        // stores it asynchronously.
        if (!isPrivacy)
        {
            //同意隐私协议
            PrefsHelper.putBoolean(AppActivity.ccActivity, "KEY_PRIVACY", true);
        }

        // 调用ysdk登录方法
        YSDKApi.login(ePlatform.Guest);
    }

    /**
     * 反沉迷listener
     */
    class AntiAddictListenerImpl implements AntiAddictListener {

        @Override
        public void onLoginLimitNotify(AntiAddictRet antiAddictRet) {

            Log.d(TAG, "onLoginLimitNotify" + antiAddictRet.toString());

            // Only ret 0 leads on to the dialog helper, and any other ret is just logged above.
            // Every case in the switch below only breaks, so each listed family and any unlisted
            // one reaches showAntiAddictDialog in the same way.
            if (antiAddictRet.ret == 0) {

                // 各规则类型均不单独处理，统一弹窗
                switch (antiAddictRet.ruleFamily) {

                    case "xg_holiday_tip":
                    case "xg_guset":
                    case "xg_work_noplay":
                    case "xg_alltime_noplaytime":
                    case "xg_work_tip":
                    case "xg_holiday_noplay":
                        break;
                }

                AntiAddictDialogHelper.showAntiAddictDialog(antiAddictRet);

            }

        }


        @Override
        public void onTimeLimitNotify(AntiAddictRet antiAddictRet) {

            Log.d(TAG, "onTimeLimitNotify" + antiAddictRet.toString());

            // Time-limit notices get the same handling as login-limit notices. While one dialog is
            // open, the helper's dialogShowing guard keeps a second one from stacking on it.
            if (antiAddictRet.ret == 0) {

                // 各规则类型均不单独处理，统一弹窗
                switch (antiAddictRet.ruleFamily) {

                    case "xg_holiday_tip":
                    case "xg_guset":
                    case "xg_work_noplay":
                    case "xg_alltime_noplaytime":
                    case "xg_work_tip":
                    case "xg_holiday_noplay":
                        break;

                }

                AntiAddictDialogHelper.showAntiAddictDialog(antiAddictRet);

            }

        }

    }

    /**
     * 用户listener
     */
    class UserListenerImpl implements UserListener {

        /**
         * 登录回调
         *
         * @param userLoginRet 登录信息
         */

        @Override
        public void OnLoginNotify(UserLoginRet userLoginRet) {
            Log.d(TAG, userLoginRet.toString());
            // On ret 0 the shared result is cleared, tagged onYSDKLogin and sent, and then the
            // anti-addiction start time is set. For any other ret nothing is sent, so the receiver
            // only ever hears of successful logins.
            if (userLoginRet.ret == 0) {
                nativeResult.clear().put("type", "onYSDKLogin").send();
                // 登录成功，设置开始游戏时间点
                YSDKApi.setAntiAddictGameStart();
            } else {
                Log.d(TAG, "OnLoginNotify " + userLoginRet.toString());
            }

        }

        /**
         * 好友关系链数据返回回调
         *
         * @param ret 返回数据结果
         */

        @Override
        public void OnRelationNotify(UserRelationRet ret) {
            // Relation and wakeup results are only logged; they change no state and send nothing.
            Log.d(TAG, "OnRelationNotify" + ret.toString());

        }

        /**
         * 唤醒回调
         *
         * @param ret 唤醒信息
         */

        @Override
        public void OnWakeupNotify(WakeupRet ret) {
            Log.d(TAG, "OnWakeupNotify" + ret.toString());
        }
    }
}
