package com.lorrabex.bridge.ads;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lorrabex.bridge.base.BaseActivity;

public abstract class BaseAdActivity extends BaseActivity {

    /**
     * Class name of the screen that started the latest interstitial flow, or null. Activities and
     * fragments share this one slot, so only the matching class reacts to AdCloseEvent.
     */
    public static String lastAdActivity = null;
    /**
     * Set when a reward video is requested and cleared by AdDialogCloseEvent.
     */
    protected boolean adPending = false;

    /**
     * Hook for subclasses to handle actions after an ad is closed.
     * Called when the interstitial ad flow finishes or when ads are removed.
     */
    protected void onAdClosed() {
    }

    /**
     * Loads a banner ad into the given container unless ads are removed.
     */
    private void showBannerAd(ViewGroup adContainer) {
        if (AdConfig.adsRemoved) {
            return;
        }
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showBannerAd(adContainer);
    }

    /**
     * Requests a reward video ad unless ads are removed or the ad style is 0.
     */
    protected void showRewardVideo() {
        if (AdConfig.adsRemoved) {
            return;
        }
        if (AdConfig.adStyle == 0) {
            return;
        }
        adPending = true;
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showRewardVideoAd();
    }


    protected void showRewardAndBanner(ViewGroup adContainer){
        showRewardVideo();
        showBannerAd(adContainer);
    }
    /**
     * Has the same effect as calling tryShowAd().
     */
    protected void showAd() {
        tryShowAd();
    }

    /**
     * Attempts to show an interstitial ad unless ads are removed.
     * With ad style 0 the user is asked first.
     */
    protected void tryShowAd() {
        // With ads removed, onAdClosed() runs at once, so subclasses waiting on it still continue.
        if (AdConfig.adsRemoved) {
            onAdClosed();
            return;
        }

        // Set before the request because AdManager may post AdCloseEvent before the call returns.
        // The name must already match by then.
        lastAdActivity = this.getClass().getName();
        if (AdConfig.adStyle != 0) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.showInterstitialAd();
        } else {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.showInterstitialAdWithPrompt();
        }
    }

    /**
     * Event handler for ad close events.
     * Triggers onAdClosed() if this activity initiated the last ad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // The first matching handler clears the name. At most one subscriber reacts to each close
        // event.
        if (this.getClass().getName().equals(lastAdActivity)) {
            lastAdActivity = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adPending) {
            adPending = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so ad events reach the screen even while it is
        // stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
