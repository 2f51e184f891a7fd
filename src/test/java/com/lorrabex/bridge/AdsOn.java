/*
 * Resets the static AdConfig fields to an enabled, style-1 state with zeroed counters and fixed
 * ids, then starts the ad SDK. Afterwards it runs the main looper until it is idle, so queued init
 * work finishes before the test continues.
 */
package com.lorrabex.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lorrabex.bridge.ads.AdConfig;
import com.lorrabex.bridge.ads.AdSdkInitializer;

/** Leaves ads on as the launcher does after a config: the ad SDK stand-in started, style 1, fresh counters. */
public final class AdsOn {

    public static void start() {
        AdConfig.adsRemoved = false;
        AdConfig.adsEnabled = true;
        AdConfig.adStyle = 1;
        AdConfig.interstitialCounter = 0;
        AdConfig.videoCounter = 0;
        // These ids match the values the config server returns in LauncherTest.
        AdConfig.setAppId("5100001");
        AdConfig.setVideoCodeId("900000001");
        AdConfig.setFullScreenCodeId("900000003");
        AdConfig.setBannerCodeId("900000004");
        // The empty callbacks ignore both success and failure of the SDK start.
        AdSdkInitializer.initialize(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        // Runs all tasks queued on the Robolectric main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
