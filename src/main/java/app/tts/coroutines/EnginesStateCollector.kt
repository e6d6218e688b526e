package app.tts.coroutines

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSEnginesFragment

internal suspend fun CoroutineScope.EnginesStateCollector(
    fragment: TTSEnginesFragment,
) {
    fragment.viewModel.linguist.ttsManager.enginesView.collect { engines ->
        if (engines.isEmpty()) {
            // An empty list shows the empty state; the adapter keeps its previous engines.
            fragment.showNoEngines()
        } else {
            fragment.adapter?.setEngines(engines)
        }
    }
}
