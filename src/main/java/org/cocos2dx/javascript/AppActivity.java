package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.lang.ref.WeakReference;

import app.login.LoginComponent;
import app.zenvario.AntiAddictDialogHelper;

/**
 * The game activity. The game's script calls its public static methods through the Java bridge.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity ccActivity;

    private LoginComponent loginComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ccActivity = this;
        AntiAddictDialogHelper.activityRef = new WeakReference<>(this);
        loginComponent = new LoginComponent();
        loginComponent.init();
    }

    /**
     * An anti-addiction dialog goes with this activity, so a later notice may show one again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AntiAddictDialogHelper.dialogShowing = false;
    }

    /**
     * Guest login, called by the game's script. The bridge calls from the GL thread, so the login
     * runs on the UI thread.
     */
    public static void login() {
        final LoginComponent component = ccActivity.loginComponent;
        ccActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                component.login();
            }
        });
    }
}
