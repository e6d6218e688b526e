package app.tts.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment

internal suspend fun CoroutineScope.VoicesFlowCollector(
    fragment: TTSVoicesFragment,
) {
    // A saved voice (the preview's confirm) returns to the voice settings.
    fragment.getViewModel().events.collect(TtsVoicesCollector(fragment, 2))
}

/** The job form the Java starter launches: `new VoicesFlowCollector(fragment, null)` runs [VoicesFlowCollector]. */
class VoicesFlowCollector(private val fragment: TTSVoicesFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.VoicesFlowCollector(fragment)
}
