package app.tts.coroutines

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSEnginesFragment

/**
 * Collects nothing when the adapter or its clicks flow is null.
 */
internal suspend fun CoroutineScope.EnginesSelectionCollector(
    fragment: TTSEnginesFragment
) {
    // The click collector logs the chosen engine and switches the speech engine to it.
    fragment.adapter?.clicks?.collect(EngineClickCollector(fragment.getViewModel().linguist.ttsManager))
}
