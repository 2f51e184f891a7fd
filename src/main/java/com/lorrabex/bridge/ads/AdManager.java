/*
 * A singleton that wraps the SDK's TTAdNative and loads banner, full-screen and reward ads. It is
 * created through AdSdkInitializer, so the SDK must be initialized first. Callers call setActivity
 * and then a show method, and that activity is used to show ads and dialogs. Each interstitial
 * flow ends with an AdCloseEvent on EventBus, which BaseAdActivity and BaseAdFragment turn into
 * onAdClosed. A skipped reward request posts an AdDialogCloseEvent instead. One full-screen ad is
 * kept preloaded in fullScreenAd and is refilled after each close.
 */
package com.lorrabex.bridge.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lorrabex.bridge.App;
import com.lorrabex.bridge.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * AdManager centralizes all advertisement-related logic for simple and common use cases.
 * <p>
 * This class utilizes the singleton pattern to ensure a single point of interaction with the
 * advertisement SDK.
 */

public class AdManager {
    /**
     * Every show method except loadFullScreenAd checks this for null before use, and getInstance
     * recreates it when it is null.
     */
    private TTAdNative adNative;
    /**
     * A preloaded ad ready to show, or null when none is ready. Only loadFullScreenAd(false) sets
     * it, and its close callback clears it.
     */
    private TTFullScreenVideoAd fullScreenAd;
    private static AdManager instance;
    /**
     * The screen most recently passed to setActivity. All later ads and dialogs use it until it is
     * replaced, so it must be set before each show call.
     */
    private Activity activity;

    private AdManager() {
        // getAdManager throws if AdSdkInitializer.initialize has not run, so the first getInstance
        // must come after it.
        adNative = AdSdkInitializer.getAdManager().createAdNative(App.getContext());
    }


    /**
     * Publishes an AdCloseEvent to signal that the interstitial ad flow has finished.
     */
    private void postAdClose() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    /**
     * Publishes an AdDialogCloseEvent when a reward video request is skipped.
     */
    private void postAdDialogClose() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    /**
     * Ensures that only one instance of this class is used throughout the app.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        if (instance.adNative == null) {
            instance.adNative = AdSdkInitializer.getAdManager().createAdNative(App.getContext());
        }
        return instance;
    }

    /**
     * Shows the cached full-screen ad, or loads and shows one if none is cached.
     * After the ad is closed a new one is loaded into the cache.
     */
    private void showCachedFullScreenAd() {
        // With nothing cached, an ad is loaded and shown right away. If that load fails,
        // AdCloseEvent is still posted so the caller can carry on.
        if (fullScreenAd == null) {
            loadFullScreenAd(true);
            return;
        }
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("广告TAG", "Callback --> FullVideoAd show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("广告TAG", "Callback --> FullVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                Log.d("广告TAG", "Callback --> FullVideoAd close");
                // The used ad is cleared before the refill so it cannot be shown again. Closing
                // then posts the end of the flow and preloads the next ad.
                fullScreenAd = null;
                postAdClose();
                loadFullScreenAd(false);
            }

            @Override
            public void onVideoComplete() {
                Log.d("广告TAG", "Callback --> FullVideoAd complete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d("广告TAG", "Callback --> FullVideoAd skipped");
            }
        });
        fullScreenAd.showFullScreenVideoAd(activity);
    }

    /**
     * Only the first call of each cycle loads and shows an ad; the others post AdDialogCloseEvent.
     * With videoCap 6, call 1 moves the counter from 0 to 1 and shows. Calls 2 to 7 raise it to 7,
     * which equals cap + 1, so it resets to 0 and call 8 shows again. The show path posts no
     * event.
     */
    public void showRewardVideoAd() {
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsRemoved) {
            postAdDialogClose();
            return;
        }
        if (AdConfig.videoCounter == 0) {
            // 展示第一个广告
            AdConfig.videoCounter++;
            // The counter has already moved before the load, so a failed load still uses up this
            // cycle's turn.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getVideoCodeId())
                    .setDownloadType(AdConfig.adStyle == 0 ? 1 : 0)
                    .setExpressViewAcceptedSize(500, 500)
                    .setSupportDeepLink(true)
                    .setOrientation(1)
                    .build();
            // The ad is shown as soon as it loads, without going through the cache; a load error
            // is only logged.
            adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.i("广告TAG", "插屏广告，" + code + " : " + message);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    ad.showFullScreenVideoAd(activity);
                }

                @Override
                public void onFullScreenVideoCached() {

                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

                }
            });
        } else {
            AdConfig.videoCounter++;
            if (AdConfig.videoCounter == AdConfig.videoCap + 1) {
                AdConfig.videoCounter = 0;
            }
            postAdDialogClose();
        }
    }

    /**
     * Loads a full-screen ad.
     *
     * @param now If true the ad is shown as soon as it is loaded,
     *            otherwise it is cached for later use.
     */
    public void loadFullScreenAd(boolean now) {

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenCodeId())
                .setDownloadType(AdConfig.adStyle == 0 ? 1 : 0)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                // Only a load that a caller is waiting for reports the end of the flow when it
                // fails. A failed cache refill is silent.
                if (now) {
                    postAdClose();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!now) {
                    // Replaces any ad that was cached before.
                    fullScreenAd = ad;
                } else {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            // Once an ad shown at once is closed, the caller is released and the
                            // cache is refilled for the next interstitial.
                            postAdClose();
                            loadFullScreenAd(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    ad.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });
    }

    /**
     * Returns this so the setter can be chained with a show call.
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }


    /**
     * Loads a banner ad and shows it inside the given container.
     *
     * @param adContainer The container to display the banner ad in.
     */
    public void showBannerAd(ViewGroup adContainer) {
        // Unlike the other show methods, a disabled banner posts no event.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsRemoved) {
            return;
        }

        // Three ads are requested, but only the first is used. The download type follows the same
        // rule as the other slots: adStyle 0 gives 1, anything else gives 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setSupportDeepLink(true)
                .setDownloadType(AdConfig.adStyle != 0 ? 0 : 1)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 90)
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code +", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty or null result leaves the container as it was.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    return;
                }
                TTNativeExpressAd ad = list.get(0);
                // Ads in the banner rotate every 15 × 1000 = 15000 ms, that is every 15 seconds.
                ad.setSlideIntervalTime(15 * 1000);
                // 设置广告交互监听回调
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if(adContainer != null){
                            // Each successful render replaces whatever the container held, so
                            // repeated calls never stack banners.
                            adContainer.removeAllViews();
                            adContainer.addView(view);
                        }
                    }
                });
                DislikeInfo dislikeInfo = ad.getDislikeInfo();
                // A dislike dialog is attached only when the ad offers at least one reason. It
                // uses the activity set when the load finished.
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);

                    dislikeDialog.setOnFilterWordSelectedListener(new DislikeDialog.OnFilterWordSelectedListener() {
                        @Override
                        public void onFilterWordSelected(FilterWord filterWord) {
                            // Choosing any reason removes the banner at once.
                            adContainer.removeAllViews();
                        }
                    });
                    dislikeDialog.setOnDislikeDismissListener(new DislikeDialog.OnDislikeDismissListener() {
                    });
                    ad.setDislikeDialog(dislikeDialog);
                }
                // Rendering is what triggers onRenderSuccess, which puts the view into the
                // container.
                ad.render();
            }
        });
    }

    /**
     * Shows a full-screen ad on the first call of every cycle of interstitialCap + 1 calls;
     * otherwise posts an AdCloseEvent right away.
     */
    public void showInterstitialAd() {
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsRemoved) {
            // Posting here lets the caller's onAdClosed still run when ads are off.
            postAdClose();
            return;
        }
        if (AdConfig.interstitialCounter == 0) {
            AdConfig.interstitialCounter++;
            showCachedFullScreenAd();
            return;
        }
        AdConfig.interstitialCounter++;
        if (AdConfig.interstitialCounter == AdConfig.interstitialCap + 1) {
            AdConfig.interstitialCounter = 0;
        }
        postAdClose();
    }

    /**
     * Like showInterstitialAd(), but first asks the user in a dialog whether to watch the ad.
     */
    public void showInterstitialAdWithPrompt() {
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsRemoved) {
            postAdClose();
            return;
        }
        // The counter moves only when the user taps to watch. Cancelling leaves it at 0, so the
        // next call prompts again, and cancelling posts no AdCloseEvent.
        if (AdConfig.interstitialCounter == 0) {
            // The dialog is not cancelable, so the user must pick one of the two buttons to close
            // it.
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("观看广告可以解锁所有功能哦！")
                    .setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false)
                    .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            AdConfig.interstitialCounter++;
                            showCachedFullScreenAd();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    })
                    .create().show();
            return;
        }
        AdConfig.interstitialCounter++;
        if (AdConfig.interstitialCounter == AdConfig.interstitialCap + 1) {
            AdConfig.interstitialCounter = 0;
        }
        postAdClose();
    }

}
