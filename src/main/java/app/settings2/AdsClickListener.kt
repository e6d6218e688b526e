/*
 * Routes the ads screen's clicks by a kind fixed at construction. Depending on kind, it uses the
 * fragment's navigation controller, the consent SDK's privacy options form or the fragment's ads
 * service.
 */
package app.settings2

import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.ump.UserMessagingPlatform
import net.fenrero.bingocaller.views.settings.newsettings.SettingsAdsFragment
import timber.log.Timber

/**
 * The ads screen's clicks: kind 0 the toolbar's up, 1 the consent row (opens the consent
 * form's privacy options), 2 the remove-ads row (starts the purchase flow).
 */
class AdsClickListener(private val fragment: SettingsAdsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.findNavController().navigateUp()
            // Whether the form fails or closes normally, the callback then logs whether ads may be
            // requested now.
            1 -> UserMessagingPlatform.showPrivacyOptionsForm(fragment.requireActivity()) { error ->
                if (error != null) Timber.w("Privacy options form: %s", error.message)
                Timber.d("Can request ads: %s", fragment.viewModelFactory.consentManager.consentInformation.canRequestAds())
            }
            else -> fragment.adsService.launchPurchaseFlow(fragment.requireActivity())
        }
    }
}
