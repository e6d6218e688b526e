/*
 * Runs the voices screen's three collectors, for the voice list, the view-model events and the
 * adapter clicks, only while its view is started. They are relaunched on each return to STARTED.
 */
package app.tts.coroutines

import kotlin.coroutines.Continuation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment

internal suspend fun CoroutineScope.VoicesLifecycleStarter(
    fragment: TTSVoicesFragment,
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Launched as siblings so that each collect suspends on its own, and leaving STARTED
        // cancels all three together.
        launch { VoicesStateCollector(fragment) }
        launch { VoicesFlowCollector(fragment) }
        launch { VoicesEngineCollector(fragment) }
    }
}

/** The launcher form the TTS voices screen starts: `new VoicesLifecycleStarter(fragment, null)` runs [VoicesLifecycleStarter]. */
class VoicesLifecycleStarter(private val fragment: TTSVoicesFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.VoicesLifecycleStarter(fragment)
}
