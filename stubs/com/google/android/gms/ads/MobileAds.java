package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads' MobileAds (not served here): no ad SDK and no network;
 * initialisation completes at once and tells the listener.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("MobileAds", "initialized (stand-in, no ads are served)");
        // Runs at once; the real SDK calls it after asynchronous initialisation.
        if (listener != null) listener.onInitializationComplete(new InitializationStatus() {});
    }
}
