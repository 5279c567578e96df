/*
 * Tests SplashActivity's launch flow under Robolectric: a consent dialog on first launch, consent
 * kept in shared preferences, then the stub ad SDK's splash ad in splash_container, and finally
 * the move to AppActivity. Tests that play a returning user write the consent flag before
 * launching. The ad only appears after idle(), because the stub SDK start and ad load both post to
 * the main looper.
 */
package org.mitalia.buss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.ntkj.tz.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The manifest's application class; the first test checks that it is GameApplication.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        // Same file and key that SplashActivity uses for consent, so tests can seed it or check
        // it.
        return app.getSharedPreferences("com.tangding.jcdlm", Context.MODE_PRIVATE);
    }

    private static SplashActivity launch() {
        // setup() runs the activity up to resumed; the consent dialog shows at once, while the ad
        // still needs idle().
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewGroup container(SplashActivity splash) {
        return splash.findViewById(R.id.splash_container);
    }

    /**
     * Entering the game means AppActivity was started, the splash is finishing and the ad view was
     * taken out of its container.
     */
    private static void assertEnteredGame(SplashActivity splash) {
        assertEquals(AppActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(0, container(splash).getChildCount());
    }

    @Test
    public void firstLaunchAsksForConsent() {
        SplashActivity splash = launch();
        assertTrue(app instanceof GameApplication);
        assertSame(app, GameApplication.getAppContext());
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog can't be cancelled, so back or a touch outside can't pass it without a
        // choice.
        assertFalse(shadowOf(dialog).isCancelable());
        // The window's background is cleared, so only the dialog's own layout is drawn.
        assertNull(dialog.getWindow().getDecorView().getBackground());
        TextView link = dialog.findViewById(R.id.YongHu);
        assertTrue((link.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
    }

    @Test
    public void agreeingSavesConsentAndShowsTheSplashAd() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.but_ok).performClick();
        assertFalse(dialog.isShowing());
        // Consent is stored before idle(), so it doesn't wait on the ad SDK.
        assertTrue(prefs().getBoolean("isPrivacy", false));

        idle();
        // The single child is the stub splash ad's view.
        assertEquals(1, container(splash).getChildCount());
    }

    @Test
    public void decliningClosesAndAsksAgainNextLaunch() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.but_return).performClick();
        assertTrue(splash.isFinishing());
        // Declining writes no key at all, so the next launch asks again with a new dialog.
        assertFalse(prefs().contains("isPrivacy"));

        launch();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachLinkOpensThePrivacyPolicy() {
        // Each link gets a fresh splash, so the fragment found is the one that link opened.
        for (int link : new int[]{R.id.YinSi, R.id.YongHu}) {
            SplashActivity splash = launch();
            ShadowDialog.getLatestDialog().findViewById(link).performClick();
            // Fragment transactions are committed later on the main looper, so the dialog is
            // looked up only after idle().
            idle();
            // The stub support fragment manager hands on to the framework one, so the framework
            // manager finds the fragment under "FullScreenDialog".
            DialogFragment shown = (DialogFragment) splash.getFragmentManager().findFragmentByTag("FullScreenDialog");
            assertTrue(shown instanceof PrivacyPolicyDialog);
            assertTrue(shown.getDialog().isShowing());
        }
    }

    @Test
    public void returningLaunchGoesStraightToTheAd() {
        // commit() writes at once, so the flag is there before onCreate reads it.
        prefs().edit().putBoolean("isPrivacy", true).commit();
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());

        idle();
        assertEquals(1, container(splash).getChildCount());
    }

    @Test
    public void skippingTheAdEntersTheGame() {
        prefs().edit().putBoolean("isPrivacy", true).commit();
        SplashActivity splash = launch();
        idle();
        ArrayList<View> skip = new ArrayList<>();
        // The stub ad's skip button is found by its text; pressing it closes the ad with close
        // type 1.
        container(splash).findViewsWithText(skip, "跳过", View.FIND_VIEWS_WITH_TEXT);
        skip.get(0).performClick();
        assertEnteredGame(splash);
    }

    @Test
    public void adLoadFailureEntersTheGame() {
        // Without a network the stub loader reports load failure -8, and the splash must still go
        // on to the game.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        prefs().edit().putBoolean("isPrivacy", true).commit();
        SplashActivity splash = launch();
        idle();
        assertEnteredGame(splash);
    }
}
