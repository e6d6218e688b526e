/*
 * Sends every click from the voices adapter to a new TtsVoicesCollector with code 1, and wraps
 * this as a function object that takes a scope.
 */
package app.tts.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment

internal suspend fun CoroutineScope.VoicesEngineCollector(
    fragment: TTSVoicesFragment,
) {
    // With no adapter or no clickEvents, the ?. chain skips collect and the function returns at
    // once.
    fragment.adapter?.clickEvents?.collect {
        TtsVoicesCollector(fragment, 1).emit(it)
    }
}

/** The job form the Java starter launches: `new VoicesEngineCollector(fragment, null)` runs [VoicesEngineCollector]. */
class VoicesEngineCollector(private val fragment: TTSVoicesFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.VoicesEngineCollector(fragment)
}
