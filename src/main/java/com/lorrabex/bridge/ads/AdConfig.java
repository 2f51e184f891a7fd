/*
 * Process-wide static ad settings shared by AdManager, AdSdkInitializer and the ad base classes.
 * adsEnabled and adsRemoved gate every show path. adStyle picks the download type and whether the
 * user is prompted first. The counters and caps spread out how often ads appear. The unit IDs
 * start empty and must be set before AdManager builds its ad slots. The app ID is read only when
 * AdSdkInitializer builds the SDK config.
 */
package com.lorrabex.bridge.ads;

public class AdConfig {
    /**
     * When this is 0, slots use download type 1, interstitials ask the user first and
     * BaseAdActivity skips reward videos. Any other value uses download type 0 and shows
     * interstitials directly.
     */
    public static int adStyle;
    public static boolean adsEnabled = true;
    public static boolean adsRemoved = false;
    // Counters and cycle lengths that decide how often ads are shown
    public static int interstitialCounter = 0;
    public static int videoCounter = 0;
    /**
     * A cap of 8 makes a cycle of 9 interstitial calls: the first shows an ad and the next eight
     * are skipped.
     */
    public static int interstitialCap = 8;
    /**
     * A cap of 6 makes a cycle of 7 reward calls: one load followed by six skips.
     */
    public static int videoCap = 6;

    public static String appKey = "YOUR_APP_KEY";
    /**
     * Read by AdSdkInitializer.buildConfig, so a new value must be set before initialize runs.
     */
    private static String appId = "1";
    private static String videoCodeId = "";
    private static String interstitialCodeId = "";
    private static String fullScreenCodeId = "";
    private static String bannerCodeId = "";

    /**
     * Getters and setters for ad unit IDs.
     */
    public static String getAppId() {
        return appId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getVideoCodeId() {
        return videoCodeId;
    }

    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    public static String getFullScreenCodeId() {
        return fullScreenCodeId;
    }

    public static void setAppId(String appId) {
        AdConfig.appId = appId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    public static void setSplashCodeId(String splashCodeId) {
    }

    public static void setFullScreenCodeId(String codeId) {
        AdConfig.fullScreenCodeId = codeId;
    }

    public static void setVideoCodeId(String codeId) {
        AdConfig.videoCodeId = codeId;
    }

    public static void setInterstitialCodeId(String codeId) {
        AdConfig.interstitialCodeId = codeId;
    }
}
