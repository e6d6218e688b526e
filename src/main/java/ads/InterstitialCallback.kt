/*
 * Receives the full-screen events of a shown interstitial and empties the manager's stored ad, so
 * the same ad is never shown twice; only a dismissal starts loading a replacement.
 */
package ads

import android.app.Activity
import app.ads.InterstitialAdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import timber.log.Timber

/**
 * Follows a shown interstitial: an ad shows once, so it is dropped when dismissed (and the next
 * one loaded) or when it fails to show.
 */
class InterstitialCallback(
    private val adManager: InterstitialAdManager,
    private val activity: Activity
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Timber.d("Interstitial dismissed.")
        // Cleared before loadAd, so the replacement stored later by
        // InterstitialAdManager.onAdLoaded is not wiped by this null.
        adManager.interstitialAd = null
        adManager.loadAd(activity)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Timber.w("Interstitial failed to show: %s", adError.message)
        // No reload starts here; a new ad comes only from a later loadAd call.
        adManager.interstitialAd = null
    }
}
