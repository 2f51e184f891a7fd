/*
 * Fragment version of BaseAdActivity's interstitial handling. The fragment is registered on
 * EventBus from onCreate to onDestroy. It starts the ad flow with its host activity and writes its
 * own class name into the static BaseAdActivity.lastAdActivity. The AdCloseEvent that ends the
 * flow then reaches onAdClosed only in instances of this fragment class. Activities and fragments
 * share that one slot, so the most recent caller wins.
 */
package com.lorrabex.bridge.ads;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lorrabex.bridge.base.BaseFragment;

public abstract class BaseAdFragment extends BaseFragment {
    private boolean adPending = false;

    protected void onAdClosed() {

    }

    /**
     * Has the same effect as calling tryShowAd().
     */
    protected void showAd() {
        tryShowAd();
    }

    protected void tryShowAd() {
        if (AdConfig.adsRemoved) {
            // When ads are removed, the hook runs at once with no event.
            onAdClosed();
            return;
        }
        // The name is set before the show call because the skip paths post AdCloseEvent during
        // that call. A MAIN-mode subscriber on the main thread can receive it before the call
        // returns.
        BaseAdActivity.lastAdActivity = this.getClass().getName();
        if (AdConfig.adStyle != 0) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(getActivity());
            adManager.showInterstitialAd();
        } else {
            // Ask the user before showing the ad
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(getActivity());
            adManager.showInterstitialAdWithPrompt();
        }
    }

    /**
     * Event handler for ad close events.
     * Triggers onAdClosed() if this fragment initiated the last ad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (this.getClass().getName().equals(BaseAdActivity.lastAdActivity)) {
            // Cleared before the hook so that any later AdCloseEvent is not taken as this
            // fragment's.
            BaseAdActivity.lastAdActivity = null;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events reach the fragment for exactly that span.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
