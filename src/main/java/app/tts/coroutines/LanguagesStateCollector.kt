package app.tts.coroutines

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSLanguagesFragment

internal suspend fun CoroutineScope.LanguagesStateCollector(
    fragment: TTSLanguagesFragment
) {
    fragment.viewModel.linguist.ttsManager.voicesView.collect { voices ->
        if (voices.isEmpty()) {
            // Empty voices reuse the no-engines state; otherwise duplicates are dropped before
            // display.
            fragment.showNoEngines()
        } else fragment.adapter?.let {
            it.setContent(voices.dropDuplicates())
        }
    }
}
