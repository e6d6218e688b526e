/*
 * Forwards each click from the languages adapter to a new TtsLanguagesCollector with code 1; with
 * no adapter or clickEvents, nothing is collected.
 */
package app.tts.coroutines

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSLanguagesFragment

internal suspend fun CoroutineScope.LanguagesFlowCollector(
    fragment: TTSLanguagesFragment,
) {
    fragment.adapter?.clickEvents?.collect {
        TtsLanguagesCollector(fragment, 1).emit(it)
    }
}
