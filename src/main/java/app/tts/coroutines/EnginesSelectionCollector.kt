package app.tts.coroutines

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSEnginesFragment

/**
 * Collects nothing when the adapter or its clicks flow is null.
 */
internal suspend fun CoroutineScope.EnginesSelectionCollector(
    fragment: TTSEnginesFragment
) {
    // The click collector is a shared instance that does not depend on the fragment.
    fragment.adapter?.clicks?.collect(EngineClickCollector)
}
