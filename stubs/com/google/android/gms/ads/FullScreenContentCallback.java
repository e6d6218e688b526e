package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' FullScreenContentCallback (not served here): the callbacks a
 * full-screen ad calls while it is shown and dismissed. All do nothing unless overridden.
 */
public abstract class FullScreenContentCallback {
    /**
     * Lacks onAdClicked, which the real callback has.
     */
    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
