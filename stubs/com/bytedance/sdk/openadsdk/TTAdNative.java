// Plain stand-in for the Pangle ad SDK class TTAdNative (no real ads).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private interface Failure {
        void onError(int code, String message);
    }

    /**
     * Unlike the real SDK, nothing is fetched: an empty code id fails with 40004, otherwise a
     * placeholder ad loads, posted to the main looper.
     */
    private void load(String kind, AdSlot slot, Failure failure, Runnable success) {
        String codeId = slot == null ? null : slot.getCodeId();
        Log.i("TTAdSdk", "load " + kind + " codeId=" + codeId);
        main.post(TextUtils.isEmpty(codeId) ? () -> failure.onError(40004, "code id is empty") : success);
    }

    /**
     * timeout is ignored here, so onTimeout never fires.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        load("splash", slot, listener::onError, () -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        load("fullscreen", slot, listener::onError, () -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load("banner", slot, listener::onError,
                () -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot))));
    }
}
