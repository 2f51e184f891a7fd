package com.lorrabex.bridge.ads;

/**
 * Carries no data. Receivers only clear their adPending flag.
 */
public class AdDialogCloseEvent {
    // Posted when a reward video request is skipped
}
