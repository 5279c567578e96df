package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's splash ad; the SDK can't be had here. Its view is a plain panel of the
 * slot's size with a word and a skip button.
 */
public class CSJSplashAd {
    private final FrameLayout view;
    private SplashAdListener listener;

    CSJSplashAd(Context context, AdSlot slot) {
        view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(slot.width, slot.height));
        view.setBackgroundColor(0xFF37474F);
        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        word.setTextSize(32);
        view.addView(word, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Button skip = new Button(context);
        skip.setText("跳过");
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));

        view.setOnClickListener(v -> listener.onSplashAdClick(this));
        // Only the skip button closes this ad, always with close type 1; there is no countdown,
        // unlike the SDK's splash ad, which also closes when its time runs out.
        skip.setOnClickListener(v -> listener.onSplashAdClose(this, 1));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onSplashAdShow(CSJSplashAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
