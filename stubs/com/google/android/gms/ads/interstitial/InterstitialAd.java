package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (not served here): no real ad. Loading completes
 * with an ad object that shows nothing; show() only calls the callbacks a shown-and-dismissed ad
 * would. Both answer on the main thread after the call returns. Like a real interstitial it can
 * be shown once; a second show() reports a failure to show. It never changes the ad-free state.
 */
public abstract class InterstitialAd {
    private static final String TAG = "InterstitialAd";

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        if (context == null || adUnitId == null || request == null || callback == null) {
            throw new IllegalArgumentException("context, adUnitId, request and callback must be set");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i(TAG, "loaded stand-in ad for " + adUnitId);
            callback.onAdLoaded(new StandInAd());
        });
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void show(Activity activity);

    private static final class StandInAd extends InterstitialAd {
        private FullScreenContentCallback callback;
        private boolean shown;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void show(Activity activity) {
            boolean again = shown;
            shown = true;
            // The activity is not used and nothing is drawn; showed, impression and dismissed all
            // arrive in one posted task, whereas a real interstitial stays on screen until the
            // user closes it.
            new Handler(Looper.getMainLooper()).post(() -> {
                FullScreenContentCallback cb = callback;
                if (again) {
                    Log.i(TAG, "stand-in ad already shown");
                    if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError(
                            1, "The ad has already been shown.", "com.google.android.gms.ads"));
                    return;
                }
                Log.i(TAG, "stand-in ad shown and dismissed (nothing displayed)");
                if (cb != null) {
                    cb.onAdShowedFullScreenContent();
                    cb.onAdImpression();
                    cb.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
