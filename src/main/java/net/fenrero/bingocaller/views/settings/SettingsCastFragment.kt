/*
 * Drives the cast settings screen. It collects the view model's castSettings and renders four
 * switches plus the voice summary on every emission. Nothing is bound until the first emission
 * arrives. Each control's listener either passes its new value straight to a view-model update,
 * with no comparison to the stored value, or opens a further settings screen.
 */
package net.fenrero.bingocaller.views.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.VoiceSelection
import net.fenrero.bingocaller.databinding.SettingsMenuCastBinding
import ui.SettingsViewModel
import voice.VoiceSummaryFormatter

@AndroidEntryPoint
class SettingsCastFragment : Fragment(R.layout.settings_menu_cast) {
    lateinit var _binding: SettingsMenuCastBinding
    val viewModel: SettingsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = SettingsMenuCastBinding.bind(view)
        _binding.apply {
            topAppBar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Re-renders on each emission; the collection is tied to the view lifecycle and ends
            // when the view is destroyed.
            viewModel.castSettings.collect {
                bindSettings(
                    it.speakLetters,
                    it.repeatCalls,
                    it.enunciate,
                    it.bingoLingo,
                    it.duration,
                    it.selectedVoice,
                    it.backupVoice,
                )
            }
        }

        with(viewModel) {
            _binding.apply {
                useVoiceSettings.listener = { newValue: Boolean ->
                    updateUseVoiceSettings(newValue)
                }

                language.listener = {
                    showVoiceSettings()
                }

                useVoice.listener = { newValue: Boolean ->
                    updateUseVoice(newValue)
                }

                speakLetters.listener = { newValue: Boolean ->
                    updateSpeakLetters(newValue)
                }

                // The repeat-calls switch is stored through the speak-twice update.
                repeatCalls.listener = { newValue: Boolean ->
                    updateSpeakTwice(newValue)
                }

                enunciate.listener = { newValue: Boolean ->
                    updateEnunciate(newValue)
                }

                // Unlike the toggles, this row carries no value and only opens the popup settings
                // for casting.
                castShowPopup.listener = {
                    showCastPopupSettings()
                }

                bingoLingo.listener = { newValue: Boolean ->
                    updateShowBingoLingo(newValue)
                }
            }
        }
    }

    fun bindSettings(
        speakLetters: Boolean,
        repeatCalls: Boolean,
        enunciate: Boolean,
        bingoLingo: Boolean,
        duration: Double,
        selectedVoice: VoiceSelection,
        backupVoice: VoiceSelection,
    ) {
        _binding.apply {
            // The explicit this. is required because the parameters have the same names as the
            // binding's views inside apply.
            this.speakLetters.isChecked = speakLetters
            this.repeatCalls.isChecked = repeatCalls
            this.enunciate.isChecked = enunciate
            this.bingoLingo.isChecked = bingoLingo

            language.setSummary(
                if (!selectedVoice.valid && backupVoice.valid) {
                    getString(R.string.pref_voice_none_selected_cast, VoiceSummaryFormatter.format(backupVoice, resources, duration))
                } else {
                    VoiceSummaryFormatter.format(selectedVoice, resources, duration)
                }
            )
        }
    }
}
