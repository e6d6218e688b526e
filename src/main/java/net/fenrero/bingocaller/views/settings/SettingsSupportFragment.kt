/*
 * Builds the support settings screen: it shows or hides each support row based on app-wide flags,
 * remote config values, consent state and installed e-mail apps, and sends each row's click to the
 * injected helpers or the shared view model. Everything is wired once in onViewCreated, so binding
 * and the Hilt-injected fields must be ready before that runs. The consent row's visibility is set
 * from the current consent state and then kept in sync by a coroutine tied to the view's
 * lifecycle, which stops when the view is destroyed.
 */
package net.fenrero.bingocaller.views.settings

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import databinding.SettingsMenuSupportBinding
import helpers.ConsentPrefs
import helpers.EmailHelper
import helpers.SupportHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import ui.SettingsViewModel

@Suppress("unused")
@AndroidEntryPoint
class SettingsSupportFragment : Fragment(R.layout.settings_menu_support) {
    private val viewModel: SettingsViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated; reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: SettingsMenuSupportBinding
    private val binding get() = _binding

    @Inject
    lateinit var supportHelper: SupportHelper

    @Inject
    lateinit var emailHelper: EmailHelper

    @Inject
    lateinit var consentPrefs: ConsentPrefs

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        _binding = SettingsMenuSupportBinding.bind(view)
        binding.topAppBar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // The store row is hidden if any one of five checks fails, e.g. storeEnabled true but an
        // empty storeURL still gives GONE. storeAvailability is read once here, so later changes
        // to it do not update the row.
        binding.bingoStore.visibility = if (!viewModel.storeAvailability.state.value || BingoApplication.isRestricted || !(BingoApplication.features.storeSupported) || !(viewModel.appConfig.storeEnabled) || viewModel.appConfig.storeURL.isEmpty()) View.GONE else View.VISIBLE
        binding.bingoStore.onPreferenceClickListener = {
            supportHelper.bingoStoreClicked()
            true
        }
        // The Discord row is hidden on a restricted build, when it is disabled in config, or when
        // its URL is empty or only whitespace.
        binding.discordLink.visibility = if (BingoApplication.isRestricted || !(viewModel.appConfig.discordEnabled) || viewModel.appConfig.discordURL.isBlank()) View.GONE else View.VISIBLE
        binding.discordLink.icon?.setTint(Color.rgb(88, 101, 242))
        binding.discordLink.onPreferenceClickListener = {
            supportHelper.discordLinkClicked()
            true
        }
        // This row and configureConsent share one helper method and differ only by the true
        // argument.
        binding.resetConsent.setOnClickListener {
            supportHelper.resetConsentClicked()
        }
        // Sets visibility from the current consent value so the row is right before the collector
        // below starts.
        binding.configureConsent.visibility = if (consentPrefs.consentRepository.state.value.showConsentSettings) View.VISIBLE else View.GONE
        binding.configureConsent.setOnClickListener {
            supportHelper.resetConsentClicked(true)
        }
        // The version row only displays text, so it takes neither clicks nor focus.
        binding.appVersion.isClickable = false
        binding.appVersion.isFocusable = false
        binding.ossLicenses.onPreferenceClickListener = {
            supportHelper.ossLicensesClicked()
            true
        }
        binding.viewOnPlayStore.visibility = if (!BingoApplication.isPlayStoreBuild) View.GONE else View.VISIBLE
        binding.sendMessage.onPreferenceClickListener = {
            supportHelper.sendMessageClicked()
            true
        }
        binding.privacyPolicy.onPreferenceClickListener = {
            supportHelper.privacyPolicyClicked()
            true
        }
        binding.viewOnPlayStore.onPreferenceClickListener = {
            supportHelper.viewOnPlayStoreClicked()
            true
        }
        // Only forwards changes; the switch's initial checked state is not set here.
        binding.crashReporting.onCheckedChangeListener = { checked ->
            viewModel.setIncludeCrashReportData(checked)
        }
        binding.appVersion.summary = "5.5.6 (165)"
        binding.emailSupport.onPreferenceClickListener = {
            emailHelper.sendSupportEmail()
            true
        }

        // E-mail support is only offered when an e-mail app other than the excluded ones is installed
        val excludedPackages = listOf("paypal")
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        val emailApps = requireContext().packageManager.queryIntentActivities(emailIntent, 0)
        // Visible when at least one app that handles mailto: has a package name containing none of
        // the excluded words, compared case-insensitively. If the only match contains an excluded
        // word, the row is hidden; an empty query result also hides it.
        binding.emailSupport.visibility = if (emailApps.any { info ->
                excludedPackages.none { info.activityInfo.packageName.contains(it, true) }
            }) View.VISIBLE else View.GONE

        // Collecting in the view lifecycle scope cancels the job when the view is destroyed, so
        // the binding is never touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            consentPrefs.consentRepository.state.collect { consent ->
                binding.configureConsent.visibility = if (consent.showConsentSettings) View.VISIBLE else View.GONE
            }
        }
    }
}
