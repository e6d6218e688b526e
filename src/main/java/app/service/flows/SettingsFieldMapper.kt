/*
 * Casts every value to SettingsEntity, so another type throws ClassCastException, and emits one
 * derived field per row; mode 1 and any other unlisted mode fall to the else branch and emit the
 * negated adfree flag.
 */
package app.service.flows

import kotlinx.coroutines.flow.FlowCollector
import net.fenrero.bingocaller.data.repository.db.SettingsEntity

/**
 * Maps each settings row to the value one consumer follows, then hands it on to [downstream]:
 * mode 0 the speech settings for calls, 2 the speech settings for casting, 3 the debug-data
 * consent, 4 keep-screen-on, 5 whether ads may be shown (not ad-free).
 */
class SettingsFieldMapper(private val downstream: FlowCollector<Any?>, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val s = value as SettingsEntity
        downstream.emit(
            when (mode) {
                // Lingo is spoken only in 90-ball games (the game's count, see Linguist): the phrases stop at 90.
                0 -> SpeechSettings(s.bingoLingo && s.ballCount == 90, s.prefixBingo, s.enunciate, s.repeatCalls, s.speechRate, s.ttsLang)
                // Casting reads its own lingo, letters, enunciation, repeat and language columns
                // but shares speechRate with calls, and its lingo is not limited by ball count.
                2 -> SpeechSettings(s.bingoLingoCasting, s.castSpeakLetters, s.enunciateCasting, s.repeatCallsCasting, s.speechRate, s.ttsLangCasting)
                3 -> s.provideDebugData
                4 -> s.keepScreenOn
                else -> !s.adfree
            }
        )
    }
}
