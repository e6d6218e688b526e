package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError (not served here): the error type of the load
 * callback. The stand-in loader never fails, so nothing makes one yet.
 */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
