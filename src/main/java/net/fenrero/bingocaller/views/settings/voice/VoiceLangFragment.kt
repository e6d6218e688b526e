/*
 * Shows a list of text-to-speech voices for picking either the app's voice or the casting voice,
 * chosen by the navigation argument purpose. Setting up the view binds the layout, starts the view
 * model's voice loading once, and wires the consent card, reset, system TTS settings and
 * voice-install actions. A VoiceAdapter created for each view fills the list. It is refilled from
 * the view model's voiceSettings on every emission and whenever the show-voices preference
 * changes. The view model holds the state, while the fragment only forwards clicks and redraws.
 */
package net.fenrero.bingocaller.views.settings.voice

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.preference.Preference
import androidx.recyclerview.widget.LinearLayoutManager
import consent.ConsentInfo
import consent.ConsentManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.VoiceLanguagesBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import navargs.VoiceLangFragmentArgs
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.VoiceSelection
import net.fenrero.bingocaller.views.settings.AppSettingPurpose
import util.makeIdentityFor
import voicelang.VoiceAdapter
import voicelang.VoiceLangViewModel

@AndroidEntryPoint
class VoiceLangFragment : Fragment(R.layout.voice_languages) {
    /**
     * Scoped to the fragment rather than the view, so loadStarted keeps its value when the view is
     * recreated, for example on rotation.
     */
    private val viewModel by viewModels<VoiceLangViewModel>()
    private val navArgs by navArgs<VoiceLangFragmentArgs>()
    /**
     * Assigned in onViewCreated; onDestroyView reads it, so it relies on the view having been
     * created first.
     */
    private lateinit var binding: VoiceLanguagesBinding
    /**
     * Nullable so listeners that use ?. do nothing once onDestroyView has dropped the adapter.
     */
    private var voiceAdapter: VoiceAdapter? = null

    @Inject
    lateinit var _consentInfo: ConsentInfo

    @Inject
    lateinit var consentManager: ConsentManager

    override fun onDestroyView() {
        // Detaching the adapter from the list before clearing the field means the destroyed view's
        // RecyclerView no longer references it.
        binding.itemList.adapter = null
        voiceAdapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = VoiceLanguagesBinding.bind(view)

        binding.topAppBar.setNavigationOnClickListener { findNavController().navigateUp() }

        // Start loading the voice settings only once per view model
        if (!viewModel.loadStarted) {
            viewModel.loadStarted = true
            viewModel.loadVoiceSettings()
        }

        binding.topAppBar.title =
            when (navArgs.purpose) {
                AppSettingPurpose.App ->
                    getString(R.string.pref_voice_lang_title)
                AppSettingPurpose.Casting ->
                    getString(R.string.pref_voice_lang_casting_title)
            }

        // Reads the consent state once instead of observing it, so the card only updates again
        // after a showConsent click.
        binding.consentRequiredCard.isVisible = !_consentInfo.isConsentRequired.value.consentGiven

        binding.showConsent.setOnClickListener {
            // Exceptions thrown by updateConsent become a toast with their message; on success the
            // consent state is read again to hide or show the card.
            Result.runCatching { consentManager.updateConsent(requireActivity()) }
                .fold(
                    onSuccess = {
                        binding.consentRequiredCard.isVisible =
                            !_consentInfo.isConsentRequired.value.consentGiven
                    },
                    onFailure = { ex ->
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.change_consent_error, ex.message),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                )
        }

        binding.resetVoice.setOnClickListener {
            // Only changes the view model; the list redraws through the voiceSettings collector
            // below.
            viewModel.setVoiceSelection(VoiceSelection.DeviceDefault)
        }

        binding.ttsSettings.onClickListener =
            View.OnClickListener {
                val settingsIntent = Intent().apply {
                    // If no installed activity handles this action, startActivity throws and the
                    // catch shows an error toast instead of crashing.
                    action = "com.android.settings.TTS_SETTINGS"
                    addCategory(Intent.CATEGORY_DEFAULT)
                }

                try {
                    startActivity(settingsIntent)
                } catch (ex: Throwable) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.error_no_intent_app),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

        // Rebuilds the list from the view model's current snapshot; returning true lets the
        // preference keep its new value.
        binding.showTtsVoices.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, _ ->
                voiceAdapter?.resetVoiceList(
                    viewModel.voiceSettings.value.allVoices,
                    viewModel.voiceSettings.value.voiceSelection
                )
                return@OnPreferenceChangeListener true
            }

        // Voices can only be requested when the home destination is on the back stack
        val mainMenuEntry =
            runCatching { findNavController().getBackStackEntry(R.id.home) }

        // getBackStackEntry throws when home is not on the back stack, so a failed result removes
        // the request item from the menu.
        if (mainMenuEntry.isFailure) {
            binding.topAppBar.menu.removeItem(R.id.request_voice)
        }

        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.request_voice -> {
                    val installIntent = Intent().apply {
                        action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
                        addCategory(Intent.CATEGORY_DEFAULT)
                    }

                    try {
                        startActivity(installIntent)
                    } catch (ex: Throwable) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.error_no_intent_app),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // Returning true marks the click as handled; any other item returns false.
                    true
                }

                else -> false
            }
        }

        // For casting, the system TTS settings and the show-voices toggle are hidden.
        binding.ttsSettings.isVisible = navArgs.purpose != AppSettingPurpose.Casting
        binding.showTtsVoices.isVisible = navArgs.purpose != AppSettingPurpose.Casting

        // Built from the selection and purpose as they are now, and before the collector starts,
        // so the first emission already has an adapter to fill.
        voiceAdapter =
            VoiceAdapter(
                requireContext(),
                makeIdentityFor(
                    viewModel.voiceSettings.value.voiceSelection,
                    navArgs.purpose
                ),
                navArgs.purpose
            )
        binding.itemList.adapter = voiceAdapter
        binding.itemList.layoutManager = LinearLayoutManager(context)

        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed. Each
        // emission passes the full voice list together with the current selection.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.voiceSettings.collect { voiceSettings ->
                voiceAdapter?.resetVoiceList(
                    voiceSettings.allVoices,
                    voiceSettings.voiceSelection
                )
            }
        }
    }
}
