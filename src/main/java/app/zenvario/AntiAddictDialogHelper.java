/*
 * Shows a blocking anti-addiction dialog for an AntiAddictRet and then reports to YSDKApi when it
 * was shown. The result's type decides the behaviour: type 1 gives a dialog that just closes, type
 * 2 gives one whose button also logs the user out, and any other type shows nothing and reports
 * nothing. Both cases share the static dialogShowing flag, so while either dialog is open, further
 * results of type 1 or 2 are dropped without a report.
 */
package app.zenvario;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

import java.lang.ref.WeakReference;

public class AntiAddictDialogHelper {
    /**
     * 防沉迷标识 ------ 防止dialog多次弹出
     */
    public static boolean dialogShowing;
    /**
     * Must hold a live Activity before a type 1 or 2 result arrives, because the dialog builder is
     * given its referent directly.
     */
    public static WeakReference<Activity> activityRef;

    /**
     * 设置弹框显示状态
     *
     * @param showing 是否显示中
     */
    private static void setDialogShowing(boolean showing) {
        dialogShowing = showing;
    }

    /**
     * 显示防沉迷dialog，未弹出时不上报
     *
     * @param antiAddictRet 防沉迷信息
     */
    public static void showAntiAddictDialog(final AntiAddictRet antiAddictRet) {

        switch (antiAddictRet.type) {
            //确定后关闭弹窗
            case 1:
                if (dialogShowing) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get());
                builder.setTitle(antiAddictRet.title);
                builder.setMessage(antiAddictRet.content);
                builder.setPositiveButton("知道了",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                setDialogShowing(false);
                            }
                        });
                // With cancel disabled, the button is the only way to close the dialog. Besides the
                // button, only the game activity's destroy resets dialogShowing.
                builder.setCancelable(false);
                builder.show();
                // The flag is set only after show() returns and is cleared by the button handler,
                // so it stays true from the moment the dialog appears until the button is pressed.
                dialogShowing = true;
                break;
            //确定后退出登录
            case 2:
                if (dialogShowing) {
                    return;
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activityRef.get());
                builder2.setTitle(antiAddictRet.title);
                builder2.setMessage(antiAddictRet.content);
                builder2.setPositiveButton("知道了",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Pressing the button logs out through YSDKApi.logout() first and
                                // only then lets the next dialog appear.
                                logout();
                                setDialogShowing(false);
                            }
                        });
                builder2.setCancelable(false);
                builder2.show();
                dialogShowing = true;
                break;
            default:
                // Unknown types return here and skip the report below; the two shown cases break
                // out of the switch to reach it.
                return;
        }

        // 上报弹窗内容展示给用户的时间
        YSDKApi.reportAntiAddictExecute(antiAddictRet, System.currentTimeMillis());
    }

    /**
     * 退出登录
     */
    public static void logout() {
        YSDKApi.logout();
    }
}
