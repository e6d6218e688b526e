package app.tts.coroutines

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment

internal suspend fun CoroutineScope.VoicesStateCollector(
    fragment: TTSVoicesFragment,
) {
    // The voices of the chosen locale fill the list.
    fragment.getViewModel().linguist.ttsManager.voicesView.collect(TtsVoicesCollector(fragment, 0))
}
