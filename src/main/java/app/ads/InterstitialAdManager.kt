/*
 * Holds the consent manager, a single slot for a loaded interstitial, and the load entry point.
 * loadAd checks ad-free and consent on a Main-thread coroutine, then starts a load. The load's
 * outcome comes back to this object, which acts as the load callback and fills or clears
 * interstitialAd. InterstitialCallback empties the slot after showing, so each ad is used once.
 */
package app.ads

import android.app.Activity
import android.content.Context
import app.data.dao.SettingsRepository
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import consent.ConsentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Owns the consent state and the interstitial ad: ConsentInitCoroutine asks for consent and calls
 * [initialize]; the home screen shows [interstitialAd] when one is loaded, or asks [loadAd] for the
 * next one. An ad is loaded only when the user is not ad-free and consent lets ads be requested.
 */
class InterstitialAdManager(context: Context, val settings: SettingsRepository) : InterstitialAdLoadCallback() {
    /**
     * Created once per manager; loadAd reads its consent information on every call.
     */
    val consentManager = ConsentManager(context)

    /** The loaded ad, shown once; null while none is loaded. */
    var interstitialAd: InterstitialAd? = null

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** Starts the Mobile Ads SDK. */
    fun initialize(activity: Activity) {
        // Initialisation runs in the background; the callback only logs.
        MobileAds.initialize(activity) { Timber.d("Mobile ads initialized.") }
    }

    /** Loads the next interstitial, unless the user is ad-free or ads can't be requested. */
    fun loadAd(activity: Activity) {
        scope.launch {
            // Reads the current settings once with first(). Ad-free is checked before consent, and
            // returning early leaves interstitialAd as it was.
            if (settings.settingsFlow.first().adfree || !consentManager.consentInformation.canRequestAds()) return@launch
            // The manager itself receives the load result.
            AdInitCoroutine(activity, AdRequest.Builder().build(), this@InterstitialAdManager).run()
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Timber.d("Interstitial loaded.")
        // A newer load replaces any ad still in the slot.
        this.interstitialAd = interstitialAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Timber.w("Interstitial failed to load: %s", loadAdError.message)
        interstitialAd = null
    }
}
