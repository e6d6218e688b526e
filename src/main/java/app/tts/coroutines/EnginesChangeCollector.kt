package app.tts.coroutines

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSEnginesFragment

internal suspend fun CoroutineScope.EnginesChangeCollector(
    fragment: TTSEnginesFragment
) {
    // The engine in use is marked in the list.
    fragment.getViewModel().linguist.ttsManager.selectedEngineView.collect(TtsEnginesCollector(fragment, 1))
}
