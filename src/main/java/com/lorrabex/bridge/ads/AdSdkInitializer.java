/*
 * Starts the ad SDK once per process with a config built from AdConfig, and hands out the SDK's ad
 * manager afterwards. initialize must run before AdManager.getInstance, which calls getAdManager.
 */
package com.lorrabex.bridge.ads;

import com.lorrabex.bridge.App;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkInitializer {
    private static boolean initialized = false;

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .directDownloadNetworkType(4, 1)
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .needClearTaskReset()
                .build();
    }

    private static void initSdk(TTAdSdk.InitCallback callback) {
        // Later calls are ignored, and their callbacks are never passed to the SDK.
        if (!initialized) {
            TTAdSdk.init(App.getContext(), buildConfig(), callback);
            // The flag records that init was called, not that it succeeded. getAdManager works
            // from this point, whatever the callback reports later.
            initialized = true;
        }
    }

    public static TTAdManager getAdManager() {
        if (initialized) {
            return TTAdSdk.getAdManager();
        } else {
            // An unchecked exception that reaches AdManager's constructor when the call order is
            // wrong.
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
    }

    public static void initialize(TTAdSdk.InitCallback callback) {
        initSdk(callback);
    }
}
