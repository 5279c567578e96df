/*
 * Runs AppActivity under Robolectric against the stub YSDK and stub JS bridge and checks what they
 * log: each script sent to the game is logged under the bridge's tag, and each YSDK call under
 * "YSDKApi". The stubs answer logins and scripts by posting to the main looper, so tests drain it
 * with idle() before they look. Anti-addiction notices are played by calling the listener that the
 * game registered with the stub.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mitalia.buss.jsbridge.NativeResultJson;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import app.prefs.PrefsHelper;
import app.zenvario.AntiAddictDialogHelper;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private ActivityController<AppActivity> controller;
    private AppActivity game;

    @Before
    public void startGame() {
        // setup() runs onCreate, so ccActivity, activityRef and the login component are in place
        // before each test.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        game = controller.get();
    }

    /**
     * Runs every task posted to the main looper, such as the stub's login reply and work posted
     * while those tasks run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * The stub bridge logs each evaluated script, so this lists the scripts sent to the game, in
     * order.
     */
    private static List<String> scripts() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    /**
     * Counts reports only, since the same tag also logs init, logout and game start.
     */
    private static long reports() {
        return logs("YSDKApi").stream().filter(msg -> msg.startsWith("reportAntiAddictExecute")).count();
    }

    /**
     * ret 0 makes a valid notice; type 1 asks for a dialog and type 2 for a dialog that logs out,
     * as the stub's notice model describes.
     */
    private static AntiAddictRet notice(int ret, int type) {
        AntiAddictRet notice = new AntiAddictRet();
        notice.ret = ret;
        notice.type = type;
        notice.ruleFamily = "xg_work_tip";
        notice.title = "健康游戏提示";
        notice.content = "今日游戏时间已达上限";
        return notice;
    }

    /**
     * Presses the positive button of the newest dialog and drains the looper so any work it posts
     * runs; the dialog is returned so the caller can check that it closed.
     */
    private static AlertDialog confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    @Test
    public void guestLoginTellsTheScript() {
        assertSame(game, AppActivity.ccActivity);
        assertSame(game, AntiAddictDialogHelper.activityRef.get());
        AppActivity.login();
        idle();
        // A successful guest login leaves KEY_PRIVACY stored as true.
        assertTrue(PrefsHelper.getBoolean(game, "KEY_PRIVACY", false));
        assertEquals(List.of("cc.game.emit('ON_NATIVE_BACK',{\"type\":\"onYSDKLogin\"} )"), scripts());
    }

    @Test
    public void failedLoginTellsTheScriptNothing() {
        // With no active network the stub login answers ret 3100, and the game must not be told.
        shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppActivity.login();
        idle();
        assertTrue(scripts().isEmpty());
    }

    @Test
    public void nativeResultReachesTheScriptLaterWithoutStaleKeys() {
        // clear() must drop "stale", so the emitted JSON holds only type; send() posts the script
        // instead of running it, hence nothing appears until idle().
        new NativeResultJson().put("stale", 1).clear().put("type", "onPay").send();
        assertTrue(scripts().isEmpty());
        idle();
        assertEquals(List.of("cc.game.emit('ON_NATIVE_BACK',{\"type\":\"onPay\"} )"), scripts());
    }

    @Test
    public void typeOneNoticeShowsADialogThatCloses() {
        // The dialog shows at once, without idle(), and the notice is reported exactly once.
        YSDKApi.antiAddictListener.onTimeLimitNotify(notice(0, 1));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(1, reports());

        assertFalse(confirm().isShowing());
        assertFalse(logs("YSDKApi").contains("logout"));
    }

    @Test
    public void typeTwoNoticeLogsOut() {
        // The same dialog path runs through the login-limit callback; only type 2 adds the logout
        // on confirm.
        YSDKApi.antiAddictListener.onLoginLimitNotify(notice(0, 2));
        assertEquals(1, reports());

        assertFalse(confirm().isShowing());
        assertTrue(logs("YSDKApi").contains("logout"));
    }

    @Test
    public void noticeWhileADialogShowsIsDropped() {
        YSDKApi.antiAddictListener.onLoginLimitNotify(notice(0, 1));
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // A second notice while the first dialog shows is neither shown nor reported.
        YSDKApi.antiAddictListener.onTimeLimitNotify(notice(0, 2));
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, reports());
        // The open dialog is closed before the test ends, as the dialog-showing flag is a static
        // field of AntiAddictDialogHelper.
        confirm();
    }

    @Test
    public void noticeShowsAgainAfterTheGameWithItsDialogIsDestroyed() {
        YSDKApi.antiAddictListener.onTimeLimitNotify(notice(0, 1));
        // Destroying the activity clears that flag in onDestroy, so the notice on the new activity
        // shows and is reported: 1 + 1 = 2.
        controller.destroy();
        Robolectric.buildActivity(AppActivity.class).setup();
        YSDKApi.antiAddictListener.onLoginLimitNotify(notice(0, 2));
        assertEquals(2, reports());
        confirm();
    }

    @Test
    public void otherTypesAndFailedNoticesShowNothing() {
        // Type 3 and ret 1 are each ignored: no dialog and no report.
        YSDKApi.antiAddictListener.onLoginLimitNotify(notice(0, 3));
        YSDKApi.antiAddictListener.onTimeLimitNotify(notice(1, 1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, reports());
    }
}
