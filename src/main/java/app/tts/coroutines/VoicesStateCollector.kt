package app.tts.coroutines

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment

internal suspend fun CoroutineScope.VoicesStateCollector(
    fragment: TTSVoicesFragment,
) {
    // Empty lists are passed to setVoices too; nothing is deduplicated here.
    fragment.viewModel.linguist.ttsManager.voicesView.collect {
        fragment.setVoices(it)
    }
}
