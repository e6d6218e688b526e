package app.tts.coroutines

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment

internal suspend fun CoroutineScope.VoicesFlowCollector(
    fragment: TTSVoicesFragment,
) {
    // A saved voice (the preview's confirm) returns to the voice settings.
    fragment.getViewModel().events.collect(TtsVoicesCollector(fragment, 2))
}
