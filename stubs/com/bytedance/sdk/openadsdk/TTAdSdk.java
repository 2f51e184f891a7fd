// Plain stand-in for the Pangle ad SDK class TTAdSdk (no real ads).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * No real setup is done: a non-empty app id alone decides success, which is posted to the main
     * looper.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        boolean ok = !TextUtils.isEmpty(config.getAppId());
        new Handler(Looper.getMainLooper()).post(() -> {
            initSuccess |= ok;
            if (ok) {
                callback.success();
            } else {
                callback.fail(4000, "app id is empty");
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
