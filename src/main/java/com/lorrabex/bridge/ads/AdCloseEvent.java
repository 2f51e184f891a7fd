package com.lorrabex.bridge.ads;

/**
 * Carries no data. Receivers compare their class name with lastAdActivity to learn whose flow
 * ended.
 */
public class AdCloseEvent {
    // Posted when an interstitial ad flow has finished, whether or not an ad was shown
}
