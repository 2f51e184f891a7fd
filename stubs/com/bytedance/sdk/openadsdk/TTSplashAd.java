// Plain stand-in for the Pangle ad SDK class TTSplashAd (no real ads).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView view;
    private AdInteractionListener listener;
    private int secondsLeft = 3;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        view = new TextView(context);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        tick();
    }

    /**
     * The stub's countdown starts at construction and ends in onAdTimeOver; onAdShow, onAdClicked
     * and onAdSkip never fire, unlike in the real SDK.
     */
    private void tick() {
        if (secondsLeft == 0) {
            if (listener != null) {
                listener.onAdTimeOver();
            }
            return;
        }
        view.setText("广告占位（非真实广告）\n" + secondsLeft-- + " 秒");
        handler.postDelayed(this::tick, 1000);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
