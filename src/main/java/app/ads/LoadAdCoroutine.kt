/*
 * Issues one interstitial load for AD_UNIT_ID with the given request. The manager is handed to the
 * ad library as the load callback, so onAdLoaded or onAdFailedToLoad stores the outcome.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Requests an interstitial ad for the activity; the result goes to [callback].
 */
class LoadAdCoroutine(
    private val activity: Activity,
    private val request: AdRequest,
    private val callback: InterstitialAdManager
) {
    fun run() {
        // Returns at once; the result arrives later on the callback, and each run starts a
        // separate request.
        InterstitialAd.load(activity, AD_UNIT_ID, request, callback)
    }

    companion object {
        /** Google's sample interstitial unit, which serves test ads only. */
        const val AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712"
    }
}
