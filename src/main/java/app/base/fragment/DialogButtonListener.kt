/*
 * Handles a dialog button press according to the integer kind given at construction. Only kind 2
 * acts: it saves the previewed voice through ActivatePattern on the view model's scope. Every
 * other kind throws IllegalArgumentException when pressed.
 */
package app.base.fragment

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.settings.ActivatePattern
import app.settings.SettingsViewModel2
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSPreviewDialog

/**
 * The live kind (2) of DialogButtonListener.java (same package, kept out): the voice preview
 * dialog's confirm button, which saves the previewed voice as the calls' voice. The Java file's
 * kinds 0 and 1 call a home view-model member that stands nowhere (updateTvVisibility), and only
 * the kept-out AutoCallTimeFragment constructs them.
 */
class DialogButtonListener(private val fragment: Any, private val kind: Int) : DialogInterface.OnClickListener {
    /**
     * The pressed button (i) is not checked, so the listener must be attached only to the button
     * it serves.
     */
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (kind) {
            2 -> {
                val viewModel = (fragment as TTSPreviewDialog).viewModel.value as SettingsViewModel2
                // If no voice is being previewed, the button does nothing.
                val ttsVoice = viewModel.previewVoice ?: return
                // viewModelScope lets the save finish after the dialog closes. The launched
                // coroutine's own scope goes to ActivatePattern, with null as its third argument.
                viewModel.viewModelScope.launch { ActivatePattern(viewModel, ttsVoice, null).invoke(this) }
            }
            else -> throw IllegalArgumentException("DialogButtonListener kind $kind has no live caller")
        }
    }
}
