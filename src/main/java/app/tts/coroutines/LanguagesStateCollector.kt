package app.tts.coroutines

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSLanguagesFragment

internal suspend fun CoroutineScope.LanguagesStateCollector(
    fragment: TTSLanguagesFragment
) {
    // The engine's voices, by locale, fill the language list.
    fragment.getViewModel().linguist.ttsManager.voicesView.collect(TtsLanguagesCollector(fragment, 0))
}
