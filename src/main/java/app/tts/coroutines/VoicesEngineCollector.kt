package app.tts.coroutines

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment

internal suspend fun CoroutineScope.VoicesEngineCollector(
    fragment: TTSVoicesFragment,
) {
    // A null adapter or click flow returns at once, collecting nothing.
    fragment.adapter?.clickEvents?.collect {
        TtsVoicesCollector(fragment, 1).emit(it)
    }
}
