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
 * INTERIM: the cases of ClickHandler.java (same package, kept out) whose classes are in the build
 * now: 2, 3, 4, 5, 6, 7, 8, 10, 11, 13 (toolbar up of the keyboard shortcuts, about, cast
 * settings, pattern settings, settings root, support, voice, TTS engines, TTS languages and TTS
 * voices screens), 12 (the voice preview's speak button), 14, 15 and 16 (a pattern row's edit,
 * play and stop buttons run their PatternActionHandler) and 17 (a SimplePreference's click).
 * ClickHandler.java also names the screens of the
 * call/cast/voice/TTS settings, pattern rows, text fields and two library dialogs; delete
 * this file when ClickHandler.java comes into the build.
 */
class ClickHandler(private val handler: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            2, 3, 4, 5, 6, 7, 8, 10, 11, 13 -> (handler as Fragment).findNavController().navigateUp()
            14, 15, 16 -> (handler as PatternActionHandler).invoke(view)
            12 -> {
                val dialog = handler as TTSPreviewDialog
                // Preview speaks the dialog's current text using the voice held by the view model.
                val value = dialog.viewModel.value as SettingsViewModel2
                val text = (dialog.binding.secondary as TextInputEditText).text.toString()
                // With no voice selected, the click does nothing.
                val ttsVoice = value.previewVoice ?: return
                val ttsManager = value.linguist.ttsManager
                // The setVoice result code is only logged. Speaking goes ahead even if the voice
                // was not applied.
                val setVoice = ttsManager.tts.setVoice(ttsVoice.voice)
                Timber.d("Previewing voice $ttsVoice, result: $setVoice")
                // "preview" is the utterance id sent with this request.
                ttsManager.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "preview")
            }
            // A preference without a helper ignores clicks.
            17 -> (handler as SimplePreference).helper?.invoke()
            else -> throw IllegalArgumentException("ClickHandler case $classId is not in the build yet")
        }
    }
}
