package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' InitializationStatus (not served here): the stand-in SDK has no
 * mediation adapters to report on.
 */
public interface InitializationStatus {
}
