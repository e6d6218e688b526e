/*
 * Ties a block to the preview dialog's view lifecycle. repeatOnLifecycle keeps the caller
 * suspended until the view is destroyed, running the block at each STARTED and cancelling it on
 * stop.
 */
package app.tts.coroutines

import kotlin.coroutines.Continuation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSPreviewDialog

internal suspend fun CoroutineScope.PreviewLifecycleStarter(
    dialog: TTSPreviewDialog,
) {
    dialog.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    }
}

/** The launcher form the voice preview dialog starts: `new PreviewLifecycleStarter(dialog, null)` runs [PreviewLifecycleStarter]. */
class PreviewLifecycleStarter(private val dialog: TTSPreviewDialog, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Forwards the given scope so the extension can be run through a function object.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.PreviewLifecycleStarter(dialog)
}
