/*
 * Routes every view click to one action, chosen by an integer case fixed at construction. The
 * untyped handler is cast to the type that case expects. Cases cover navigating up from a settings
 * screen, relaying a pattern row button, running a preference's helper, re-laying out a ball cell
 * and speaking a voice preview. A handler of the wrong type for its case fails with
 * ClassCastException only when clicked. An unknown case throws IllegalArgumentException then too.
 */
package app.base.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.patterns.PatternActionHandler
import net.fenrero.bingocaller.widgets.SimplePreference
import android.speech.tts.TextToSpeech
import app.settings.SettingsViewModel2
import com.google.android.material.textfield.TextInputEditText
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSPreviewDialog
import timber.log.Timber

/**
 * The app's cases of ClickHandler.java (same package, kept out): 0 (a ball tap lays its cell out
 * again), 2, 3, 4, 5, 6, 7, 8, 10, 11, 13 (toolbar up of the keyboard shortcuts, about, cast
 * settings, pattern settings, settings root, support, voice, TTS engines, TTS languages and TTS
 * voices screens), 12 (the voice preview's speak button), 14, 15 and 16 (a pattern row's edit,
 * play and stop buttons run their PatternActionHandler) and 17 (a SimplePreference's click).
 * The Java file's cases 1, 9, 18, 19 and its default are library code (a media-route dialog, the
 * date picker, Material's text-field end icons) that the app never constructs.
 */
class ClickHandler(private val handler: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            // A ball tap only asks for a new layout of its cell. No game state changes.
            0 -> (handler as BallViewHolder).itemView.requestLayout()
            // All these screens share one behaviour: popping to the previous destination of the
            // fragment's NavController.
            2, 3, 4, 5, 6, 7, 8, 10, 11, 13 -> (handler as Fragment).findNavController().navigateUp()
            // The clicked view is passed on, so one handler object can serve several buttons.
            14, 15, 16 -> (handler as PatternActionHandler).invoke(view)
            12 -> {
                // The dialog itself is the handler; its view model and binding supply the voice
                // and the text.
                val dialog = handler as TTSPreviewDialog
                // Preview speaks the dialog's current text using the voice held by the view model.
                val value = dialog.viewModel.value as SettingsViewModel2
                // Read at click time, so edits made in the field since the dialog opened are
                // spoken.
                val text = (dialog.binding.secondary as TextInputEditText).text.toString()
                // With no voice selected, the click does nothing.
                val ttsVoice = value.previewVoice ?: return
                val ttsManager = value.linguist.ttsManager
                // The setVoice result code is only logged. Speaking goes ahead even if the voice
                // was not applied.
                val setVoice = ttsManager.tts.setVoice(ttsVoice.voice)
                // QUEUE_FLUSH in the speak call below drops whatever is queued or being spoken, so
                // repeated taps restart the preview instead of stacking.
                Timber.d("Previewing voice $ttsVoice, result: $setVoice")
                // "preview" is the utterance id sent with this request.
                ttsManager.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "preview")
            }
            // A preference without a helper ignores clicks.
            17 -> (handler as SimplePreference).helper?.invoke()
            else -> throw IllegalArgumentException("ClickHandler case $classId is library code")
        }
    }
}
