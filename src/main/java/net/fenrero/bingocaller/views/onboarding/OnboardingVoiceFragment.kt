/*
 * Shows a bottom sheet where the user previews and tunes the calling voice: speech rate,
 * spoken-number and call switches, and sample or random previews. Most controls forward their
 * changes to OnboardingVoiceViewModel, which owns the shared voice player and the UI state. The
 * fragment reads that state once to seed the slider and the speak-numbers switch, then keeps that
 * switch in step by collecting the state. For voices that are not TTS, the shared player is reset,
 * attached to the audio view and given the stored rate before a preview is loaded.
 */
package net.fenrero.bingocaller.views.onboarding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackParameters
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.repository.db.VoiceType
import net.fenrero.bingocaller.databinding.VoiceOnboardingDialogBinding
import onboarding.OnboardingVoiceViewModel
import preview.VoicePreviewStore
import ui.applyCornerRadius

@AndroidEntryPoint
class OnboardingVoiceFragment : BottomSheetDialogFragment() {
  private val viewModel: OnboardingVoiceViewModel by viewModels()

  @Inject
  lateinit var voicePreviewStore: VoicePreviewStore

  /**
   * Assigned in onCreateView, so any access before that throws because the property is lateinit.
   */
  private lateinit var _binding: VoiceOnboardingDialogBinding

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog =
      super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    val bottomSheetBehavior = dialog.behavior
    bottomSheetBehavior.M(true)
    bottomSheetBehavior.P(3)
    dialog.dismissWithAnimation = true
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = VoiceOnboardingDialogBinding.inflate(
      inflater,
      container,
      false
    )
    this._binding = binding
    return binding.root
  }

  override fun onPause() {
    // stop any preview audio and speech while the sheet isn't in the foreground
    val voicePlayer = viewModel.voicePlayer
    voicePlayer.player.pause()
    voicePlayer.speech.engine.stop()
    super.onPause()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    _binding.moreVoices.setOnClickListener { viewModel.showMoreVoices() }

    _binding.closeButton.setOnClickListener { dismiss() }

    when (viewModel.uiState.value.voiceSelection?.type) {
      // speech-only voices have no recorded audio to preview
      VoiceType.TTS -> {
        _binding.audioPlayer.visibility = View.GONE
        _binding.extraPreviewLabel.visibility = View.GONE
        _binding.sampleChip.visibility = View.GONE
      }
      else -> {
        val player = viewModel.voicePlayer.player
        // Stopping and then preparing returns the shared player to a ready state, and pausing
        // keeps it silent until the user presses play.
        player.stop()
        player.prepare()
        player.pause()
        _binding.audioPlayer.player = player
        // The stored rate is a fraction, so 1.0 plays at normal speed, which matches a slider
        // value of 100.
        player.setPlaybackParameters(
          PlaybackParameters(viewModel.uiState.value.speechRate.toFloat())
        )
        // The preview loads with false here and with true each time a slider drag ends, so every
        // rate change reloads it.
        viewModel.loadPreview(false)

        applyCornerRadius(_binding.audioPlayer, R.dimen.player_preview_corner_radius, 2)
        _binding.speechRate.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
          override fun onStartTrackingTouch(slider: Slider) {}

          override fun onStopTrackingTouch(slider: Slider) {
            viewModel.loadPreview(true)
          }
        })
      }
    }

    // The slider works in percent and the view model in a fraction, so dragging to 150 stores 1.5.
    // The fromUser check stops the initial value assignment below from being written back.
    _binding.speechRate.addOnChangeListener { _, value, fromUser ->
      if (fromUser) {
        viewModel.setSpeechRate(value / 100)
      }
    }

    with(_binding) {
      speakNumbers.onCheckedChange = { checked -> viewModel.setSpeakNumbers(checked) }
      repeatCalls.onCheckedChange = { checked -> viewModel.setRepeatCalls(checked) }
      enunciateCalls.onCheckedChange = { checked -> viewModel.setEnunciateCalls(checked) }
      speakBingoLingo.onCheckedChange = { checked -> viewModel.setSpeakBingoLingo(checked) }
      speakNumbers.setChecked(viewModel.uiState.value.speakNumbers)
    }

    // The label shows the truncated percent, so 87.6 is shown as 87.
    _binding.speechRate.setLabelFormatter { value ->
      val n = R.string.per

      val percent = value.toInt()
      getString(n, percent)
    }

    _binding.randomChip.setOnClickListener { viewModel.playRandomPreview() }

    _binding.sampleChip.setOnClickListener { viewModel.playSamplePreview() }

    _binding.voiceSettingsButton.addOnCheckedChangeListener { _, isChecked ->
      _binding.voiceSettingsGroup.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    // The listener fires only on later changes, so the group's first visibility is set from the
    // button's current state.
    _binding.voiceSettingsGroup.visibility =
      if (_binding.voiceSettingsButton.isChecked) View.VISIBLE else View.GONE

    // A stored rate of 0.8 puts the slider at 80.
    _binding.speechRate.value = (viewModel.uiState.value.speechRate * 100).toFloat()

    // The collection is tied to the view lifecycle and is cancelled when the view is destroyed, so
    // the binding is never touched after that.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.uiState.collect { state ->
        _binding.speakNumbers.setChecked(state.speakNumbers)
      }
    }
  }
}
