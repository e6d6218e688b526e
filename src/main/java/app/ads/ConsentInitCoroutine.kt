package app.ads

import android.app.Activity
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.flow.first
import net.fenrero.bingocaller.BingoApplication
import timber.log.Timber

/**
 * Requests consent when needed and initializes ads once they can be requested.
 */
class ConsentInitCoroutine(
    private val consent: InterstitialAdManager,
    private val activity: Activity,
    private val onConsent: (Boolean) -> Unit
) {
    /**
     * Runs the consent check and the ad initialization.
     */
    suspend fun run() {
        // Fetch settings from DB
        val settings = consent.settings.settingsFlow.first()

        // Determine if we can skip the UMP form
        val canSkip = BingoApplication.isTestDevice || settings.adfree

        // Ad-free users and test devices skip the consent form, but onConsent still receives the
        // current canRequestAds value.
        if (!canSkip) {
            val consentManager = consent.consentManager
            // Both the form result and a failed info update end here, so onConsent fires either
            // way. The error itself is ignored.
            val onFormDone: (FormError?) -> Unit = {
                onConsent(consent.consentManager.consentInformation.canRequestAds())
            }
            val params = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(ConsentDebugSettings.Builder(activity).build())
                .build()
            // This returns before its callbacks run, so the canRequestAds check below sees the
            // consent state stored before this update.
            consentManager.consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                {
                    // A form is shown only when the updated status requires one. The callback runs
                    // either way.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                        onFormDone(formError)
                    }
                },
                { requestError -> onFormDone(requestError) }
            )
        } else {
            // Consent is handled by Ad-free status or Test Device status
            // Report the current consent state immediately
            onConsent(consent.consentManager.consentInformation.canRequestAds())
        }

        // Final check for MobileAds initialization
        if (consent.consentManager.consentInformation.canRequestAds()) {
            Timber.d("Init -> Can request ads.")
            consent.initialize(activity)
        } else {
            Timber.w("Ad's cant be requested.")
        }
    }
}
