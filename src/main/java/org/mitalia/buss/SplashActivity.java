/*
 * Launch screen that puts a privacy prompt and a splash ad in front of the game. onCreate sets up
 * the ad container and code id, then checkPrivacy either shows the privacy dialog or, when
 * isPrivacy is already stored, goes straight to initAdSdk. initAdSdk creates the ad loader and
 * requests an ad when the ad manager reports success. The load and render callbacks then either
 * place the ad view in splashContainer or call enterGame. enterGame runs on a load or render
 * failure, on ad close and on an init exception; it starts AppActivity and finishes this screen.
 */
package org.mitalia.buss;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.ntkj.tz.R;

import org.cocos2dx.javascript.AppActivity;

import app.ads.TTAdManagerHolder;
import app.view.ViewUtil;

public class SplashActivity extends FragmentActivity {
    private static String TAG = "YSDKDemo SplashActivity";

    //设置开屏广告容器
    private FrameLayout splashContainer;
    //设置开屏广告请求Loader
    private TTAdNative adNative;
    //开屏广告请求回调
    private TTAdNative.CSJSplashAdListener splashLoadListener;
    //设置开屏广告交互回调
    private CSJSplashAd.SplashAdListener splashEventListener;
    /**
     * Read from AdConfig in onCreate before checkPrivacy runs, so it is already set when
     * loadSplashAd builds a request.
     */
    private String codeId = null;
    /**
     * Created in checkPrivacy and used by the privacy dialog's OK button to store isPrivacy in the
     * same preferences file that checkPrivacy reads.
     */
    private SharedPreferences.Editor editor;

    /**
     * Set in onCreate and cleared in onDestroy. loadAdIfReady does nothing while it is null.
     */
    public static SplashActivity instance;

    /**
     * Requests a splash ad on the live instance only when splash is true; it depends on adNative,
     * which initAdSdk creates.
     */
    public static void loadAdIfReady(boolean splash) {
        if (splash && instance != null) {
            instance.loadSplashAd();
        }
    }

    private void initAdSdk() {
        try {
            //初始化Sdk
            TTAdManagerHolder.init(GameApplication.getAppContext());
            adNative = TTAdManagerHolder.getAdManager().createAdNative(SplashActivity.this);
            // When success is false, no ad is requested and enterGame is not called here; a later
            // loadAdIfReady(true) can still request the ad.
            if (TTAdManagerHolder.success) {
                loadSplashAd();
            }
        } catch (Exception e) {
            Log.e("SplashActivity", "delayEntryPage: ", e);
            enterGame();
        }
    }

    private void enterGame() {
        Intent intent = new Intent(SplashActivity.this, AppActivity.class);
        startActivity(intent);
        // The container is emptied before finish() so the ad view is detached from this activity's
        // layout.
        if (splashContainer != null) {
            splashContainer.removeAllViews();
        }
        finish();
    }

    private void initAdListeners() {

        splashLoadListener = new TTAdNative.CSJSplashAdListener() {
            /**广告加载失败的回调*/
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d("SplashActivity", "splash load fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                // A failed load goes straight to the game, as does a failed render below; neither
                // path retries.
                enterGame();
            }

            /**广告加载成功回调*/
            @Override
            public void onSplashLoadSuccess() {
                Log.d("SplashActivity", "splash load success");
            }

            /**广告渲染失败，进入游戏*/
            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.d("SplashActivity", "splash render fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                enterGame();
            }

            /**广告渲染成功回调，展示广告*/
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.d("SplashActivity", "splash render success");

                // The interaction listener is attached before the view is added, so the close
                // callback that opens the game is already in place once the ad is on screen.
                csjSplashAd.setSplashAdListener(splashEventListener);
                //获取SplashView
                View view = csjSplashAd.getSplashView();
                ViewUtil.adjustView(view);
                // Existing children are removed first so that only this ad view sits in the
                // container.
                splashContainer.removeAllViews();
                //把SplashView 添加到ViewGroup中
                splashContainer.addView(view);
            }
        };

        //设置SplashView的交互监听器
        splashEventListener = new CSJSplashAd.SplashAdListener() {
            /**广告被点击回调*/
            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                Log.d("SplashActivity", "splash click");


            }

            /**广告关闭回调，进入游戏*/
            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                Log.d("SplashActivity", "splash close");
                // Closing a shown ad is how the user moves on to the game.
                enterGame();
            }

            /**广告被展示的回调*/
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                Log.d("SplashActivity", "splash show");
            }
        };
    }

    private void loadSplashAd() {

        // The request info takes the literal slot strings, AdConfig's app id and a null last
        // argument; its empty anonymous body overrides nothing.
        MediationSplashRequestInfo requestInfo =
                new MediationSplashRequestInfo("ks", "YOUR_KS_SLOT_ID",
                        AdConfig.getAppId(), null) {
                };
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(ViewUtil.getScreenWidth(this), ViewUtil.getScreenHeight(this))
                .setMediationAdSlot(new MediationAdSlot.Builder().setMediationSplashRequestInfo(
                        requestInfo
                ).build())
                .build();

        // Listeners are rebuilt on every load, so neither listener field is null when handed to
        // the loader; 3500 is passed as the load time limit in milliseconds.
        initAdListeners();
        adNative.loadSplashAd(adSlot, splashLoadListener, 3500);
    }

    private void showPrivacyDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_show, null);
        dialog.setView(layout);

        TextView okBut = layout.findViewById(R.id.but_ok);
        TextView returnBut = layout.findViewById(R.id.but_return);

        TextView YinSi = layout.findViewById(R.id.YinSi);
        TextView YongHu = layout.findViewById(R.id.YongHu);
        YinSi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        YongHu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // With cancel disabled, the two buttons are the only ways out of this dialog.
        dialog.setCancelable(false);
        dialog.create();
        AlertDialog show = dialog.show();

        Window window = show.getWindow();
        View decorView = window.getDecorView();
        // Removing the window's default background leaves only the inflated layout drawn.
        decorView.setBackground(null);

        okBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad SDK starts only after consent. The flag is then committed synchronously,
                // so on a later launch checkPrivacy reads true and goes straight to initAdSdk.
                initAdSdk();
                show.dismiss();
                //保存
                editor.putBoolean("isPrivacy", true);
                editor.commit();
            }
        });
        returnBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining closes the screen without storing the flag or starting the ad SDK, so
                // the dialog appears again on the next launch.
                finish();
            }
        });

        // Both underlined links open the same PrivacyPolicyDialog under the same fragment tag.
        YinSi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyPolicyDialog yinSi = new PrivacyPolicyDialog();
                yinSi.show(getSupportFragmentManager(), "FullScreenDialog");
            }
        });
        YongHu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyPolicyDialog Yonghu = new PrivacyPolicyDialog();
                Yonghu.show(getSupportFragmentManager(), "FullScreenDialog");
            }
        });
    }

    public void checkPrivacy() {
        // This flag lives in a preferences file of its own, separate from PrefsHelper's, and a
        // missing key counts as not agreed.
        SharedPreferences sp = getSharedPreferences("com.tangding.jcdlm", Context.MODE_PRIVATE);
        //   是否同意了隐私政策
        boolean isPrivacy = sp.getBoolean("isPrivacy", false);
        Log.i("SplashActivity", "checkPrivacy: " + isPrivacy);
        editor = sp.edit();

        if (!isPrivacy) {
            showPrivacyDialog();
        } else {
            initAdSdk();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // Publishing instance here lets loadAdIfReady reach this activity until onDestroy clears
        // it.
        instance = this;
        // Both window settings have to come before setContentView, because window features cannot
        // be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // remove header
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // set fullscreen

        setContentView(R.layout.splash_layout);

        //设置开屏广告容器
        splashContainer = findViewById(R.id.splash_container);
        codeId = AdConfig.getSplashCodeId();

        // checkPrivacy runs last because the ad path needs the splashContainer and codeId set just
        // above.
        checkPrivacy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing instance stops loadAdIfReady from loading an ad into a destroyed activity.
        instance = null;
    }
}
