package app.tts.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSPreviewDialog

/**
 * Suspends the caller until the dialog's view lifecycle is destroyed.
 */
internal suspend fun CoroutineScope.PreviewLifecycleStarter(
    dialog: TTSPreviewDialog,
) {
    dialog.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    }
}
