/*
 * Receives the consent outcome as a Boolean and logs it. It asks the activity's interstitial
 * manager for a load only when the answer is true.
 */
package callbacks

import net.fenrero.bingocaller.views.MainActivity
import timber.log.Timber

/**
 * The main activity's answer to the consent request (kind 2): once ads may be requested, the
 * first interstitial is loaded.
 */
class ActivityCallback(private val activity: MainActivity, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(canRequestAds: Boolean) {
        Timber.d("Consent done, can request ads: %s", canRequestAds)
        if (canRequestAds) activity.interstitialAdManager.loadAd(activity)
    }
}
