package app.tts.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment

internal suspend fun CoroutineScope.VoicesStateCollector(
    fragment: TTSVoicesFragment,
) {
    // The voices of the chosen locale fill the list.
    fragment.getViewModel().linguist.ttsManager.voicesView.collect(TtsVoicesCollector(fragment, 0))
}

/** The job form the Java starter launches: `new VoicesStateCollector(fragment, null)` runs [VoicesStateCollector]. */
class VoicesStateCollector(private val fragment: TTSVoicesFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.VoicesStateCollector(fragment)
}
