/*
 * Passes each value of the speech manager's enginesView to a TtsEnginesCollector built with code
 * 0, for as long as collection runs.
 */
package app.tts.coroutines

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSEnginesFragment

internal suspend fun CoroutineScope.EnginesStateCollector(
    fragment: TTSEnginesFragment,
) {
    // The installed engines go to the list.
    fragment.getViewModel().linguist.ttsManager.enginesView.collect(TtsEnginesCollector(fragment, 0))
}
