/*
 * A bottom-sheet dialog that previews one voice, chosen by the navigation arguments, and edits its
 * speech rate and call options through a view model held at the scope of the settings navigation
 * graph. For a voice pack, it fetches voices once, resets the shared player and loads the preview.
 * While the view is started, it copies the UI state into the controls. For text-to-speech, it only
 * changes which controls are visible. Slider and switch changes go back to the view model, and
 * save and delete act on it and then dismiss. Each voice-settings emission reinitializes the
 * preview, playback stops on pause and the voice is rechecked on resume.
 */
package net.fenrero.bingocaller.views.settings.voice

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackParameters
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.repository.db.VoiceType
import net.fenrero.bingocaller.databinding.VoicePreviewDialogBinding
import net.fenrero.bingocaller.views.settings.AppSettingPurpose

@AndroidEntryPoint
class VoicePreviewDialog : Hilt_VoicePreviewDialog() {
    /**
     * Scoped to the settings_navigation back stack entry, so other fragments that ask for it from
     * the same graph share this instance, its player and its initialized flag.
     */
    val previewViewModel: VoicePreviewViewModel by hiltNavGraphViewModels(R.id.settings_navigation)
    val args: VoicePreviewDialogArgs by navArgs()

    private lateinit var _binding: VoicePreviewDialogBinding

    /**
     * Gives the stored speech rate for args.purpose only when the voice selected for that purpose
     * has this dialog's id. Otherwise it gives 1.0. For example, previewing an unselected voice
     * gives 1.0 even when appSpeechRate is 1.5.
     */
    private val volume: Double
        get() {
            val value = previewViewModel.uiState.value
            if (value.voiceSettings.selectedVoice(args.purpose)?.voiceId == args.id) {
                val settings = value.voiceSettings
                return when (args.purpose) {
                    AppSettingPurpose.App -> settings.appSpeechRate
                    AppSettingPurpose.Casting -> settings.castingSpeechRate
                }
            }
            return 1.0
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Configure the BottomSheetBehavior for full expansion
        val behavior = dialog.behavior
        // Fitting to contents and starting expanded opens the sheet at full height instead of a
        // peek height.
        behavior.isFitToContents = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        dialog.dismissWithAnimation = true

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned only here, so reading _binding before onCreateView throws
        // UninitializedPropertyAccessException.
        _binding = VoicePreviewDialogBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logi("onViewCreated")

        _binding.cancelButton.setOnClickListener {
            dismiss()
        }

        when (args.voiceType) {
            VoiceType.VoicePack -> {
                // Initialize player and media
                if (!previewViewModel.initialized) {
                    previewViewModel.initialized = true
                    previewViewModel.fetchVoices()
                }

                _binding.saveButton.setOnClickListener {
                    previewViewModel.saveSettings()
                    dismiss()
                }

                // Reset the preview player and attach it to the player view
                val player = previewViewModel.audio.player
                // Stopping, preparing and then pausing drops any previous preview state and leaves
                // the player ready but not playing before it is attached to the view.
                player.stop()
                player.prepare()
                player.pause()
                _binding.audioPlayer.player = player
                // Applies the stored rate as the playback speed, so 1.25 plays 25% faster.
                player.playbackParameters = PlaybackParameters(volume.toFloat())
                previewViewModel.loadPreview(args.id, false)

                with(_binding.audioPlayer) {
                    RoundedOutlineHelper.setRoundedOutlineProvider(
                        this,
                        radius = R.dimen.player_preview_corner_radius,
                    )
                }

                // Player speed changes only when a drag ends, as the slider percent over 100: 150
                // gives 1.5x. The change listener further down updates the view model on every
                // value change.
                _binding.speechRate.addOnSliderTouchListener(
                    object : Slider.OnSliderTouchListener {
                        override fun onStartTrackingTouch(slider: Slider) {}

                        override fun onStopTrackingTouch(slider: Slider) {
                            previewViewModel.audio.player.setPlaybackSpeed(slider.value / 100f)
                        }
                    },
                )

                _binding.deleteButton.setOnClickListener {
                    previewViewModel.delete()
                    dismiss()
                }

                _binding.sampleChip.setOnClickListener {
                    previewViewModel.play()
                }

                _binding.randomChip.setOnClickListener {
                    previewViewModel.play(random = true)
                }

                viewLifecycleOwner.lifecycleScope.launch {
                    // Collection stops below STARTED and restarts when the view returns, so each
                    // fresh emission overwrites the controls from state.
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        previewViewModel.uiState.collect {
                            _binding.speechRate.value = it.speechRate.toFloat()
                            _binding.keepVoiceUpdated.isChecked = it.keepUpdated
                            _binding.speakBingoLingo.isChecked = it.speakBingoLingo
                            _binding.enunciateCalls.isChecked = it.enunciateCalls
                            _binding.repeatCalls.isChecked = it.repeatCalls

                            // Both chips depend on the same condition: they show only when
                            // offlineItems is non-null.
                            _binding.randomChip.visibility =
                                if (it.offlineItems != null) View.VISIBLE else View.GONE
                            _binding.sampleChip.visibility =
                                if (it.offlineItems != null) View.VISIBLE else View.GONE

                            _binding.loadingIndicator.isVisible = it.isFetching

                            _binding.saveButton.isVisible = !it.isFetching

                            // An empty string clears any previous message once the error flag goes
                            // false.
                            _binding.errorInfo.text = when {
                                !it.error -> ""
                                else -> requireContext().getString(R.string.voice_fetch_failed)
                            }

                            _binding.errorInfo.isVisible = it.error

                            // The delete button and the download size below are complements while
                            // not fetching: one shows when the voice has files, the other when it
                            // does not.
                            _binding.deleteButton.isVisible = !it.isFetching &&
                                it.getVoiceStatus(
                                    args.id,
                                    args.purpose,
                                ).hasFiles

                            _binding.downloadSize.isVisible = // Only show the download size while the voice has no files
                                !it.isFetching &&
                                !it.getVoiceStatus(args.id, args.purpose).hasFiles

                            _binding.downloadSize.text = it.getVoiceStatus(
                                args.id,
                                args.purpose,
                            ).sizeText.asString(requireContext())
                        }
                    }
                }
            }
            // This branch sets up no player and starts no collector of its own, so only the shared
            // listeners below drive these controls.
            VoiceType.TextToSpeech -> {
                _binding.audioPlayer.visibility = View.GONE
                _binding.sampleChip.visibility = View.GONE
                _binding.deleteButton.visibility = View.GONE
                _binding.extraPreviewLabel.visibility = View.GONE
                _binding.extraPreviewLabel2.visibility = View.VISIBLE
                _binding.previewOptions.visibility = View.VISIBLE
            }
        }

        with(_binding.speechRate) {
            // Converts the percent to a rate, so 80 becomes 0.8.
            addOnChangeListener { _, value, _ ->
                previewViewModel.updateVolume((value / 100.0))
            }

            // Rounds the label, so 99.6 shows as "100%".
            setLabelFormatter { "${it.roundToInt()}%" }
        }

        _binding.keepVoiceUpdated.onCheckedChange = { isChecked -> previewViewModel.updateKeepUpdated(isChecked) }
        _binding.speakBingoLingo.onCheckedChange = { isChecked -> previewViewModel.updateSpeakBingoLingo(isChecked) }
        _binding.enunciateCalls.onCheckedChange = { isChecked -> previewViewModel.updateEnunciateCalls(isChecked) }
        _binding.repeatCalls.onCheckedChange = { isChecked -> previewViewModel.updateRepeatCalls(isChecked) }

        // Fires on every checked change in either direction, so each toggle opens the engine
        // settings.
        _binding.voiceSettingsButton.addOnCheckedChangeListener { _, _ ->
            startActivity(TTSEngineSettingsActivity.construct(requireContext()))
        }

        // Set the initial value of the speech rate
        _binding.speechRate.value = (volume * 100).toFloat()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // map emits once for each uiState value without dropping repeats, so every state
                // emission reinitializes the preview with the current rate.
                previewViewModel.uiState
                    .map { it.voiceSettings }
                    .collect {
                        previewViewModel.reinitialize(args.id, volume.toFloat())
                    }
            }
        }
    }

    /**
     * The check is launched in the view model's scope, so it keeps running even if the dialog is
     * paused or dismissed before it finishes.
     */
    override fun onResume() {
        super.onResume()
        // Check the voice status and update the preview
        previewViewModel.viewModelScope.launch {
            previewViewModel.checkVoice()
        }
    }

    override fun onPause() {
        // Stops both text-to-speech and the player before calling super, so no preview audio keeps
        // playing while the dialog is not resumed.
        previewViewModel.audio.caller.tts.stop()
        previewViewModel.audio.player.pause()
        super.onPause()
    }
}
