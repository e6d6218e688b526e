/*
 * Holds the app's stored settings as an immutable data class in which every field has a default,
 * so calling the constructor with no arguments gives a full default configuration with id 1. Most
 * fields are flags or small numbers. Call order is stored as an Int index and is only turned back
 * into a CallOrder when it is read out. The properties getter copies a chosen subset of fields
 * into a string map.
 */
package net.fenrero.bingocaller.data.repository.db

import app.data.dao.SortMethod
import net.fenrero.bingocaller.data.CallByBoardMethod
import net.fenrero.bingocaller.data.CallOrder
import net.fenrero.bingocaller.data.StatusTextType

/**
 * Settings entity.
 */
data class SettingsEntity(
    val id: Int = 1,

    val prefixBingo: Boolean = true,
    val speakNumbers: Boolean = true,
    val speakLetters: Boolean = true,
    val castSpeakNumbers: Boolean = true,
    val castSpeakLetters: Boolean = true,
    val ttsLang: String = "",
    val ttsLangCasting: String = "",
    val repeatCalls: Boolean = true,
    val repeatCallsCasting: Boolean = true,
    val enunciate: Boolean = false,
    val enunciateCasting: Boolean = false,
    val bingoLingo: Boolean = true,
    val bingoLingoCasting: Boolean = true,
    val autoMode: Boolean = true,
    val keepScreenOn: Boolean = false,
    val autoSeconds: Int = 10,
    val popupDuration: Int = 4,
    val ballCount: Int = 75,
    val smallText: Boolean = false,
    val adfree: Boolean = false,
    val callOrder: Int = CallOrder.Random.index,

    val newSettings: Boolean = false,
    val hasPattern: Boolean = false,
    val patternSort: SortMethod = SortMethod.NONE,

    val provideDebugData: Boolean = false,

    val showPopup: Boolean = true,
    val castShowPopup: Boolean = true,
    val castPopupDuration: Int = 4,
    val speechRate: Double = 1.0,

    val newGameConfetti: Boolean = false,
    val showPatternButton: Boolean = true,
    val uid : String = "",
    val showBingoLingo: Boolean = true,
    val onboarded: Boolean = false,

    val statusTextType: StatusTextType = StatusTextType.Remaining,
    val expandedCallButton: Boolean = false,
    val callByBoardMethod: CallByBoardMethod = CallByBoardMethod.SinglePress,
    val callByBoardConfirm: Boolean = true,

    val reverseCallAvailable: Boolean = false
) {
    /** Selected settings as string values, keyed by property name. */
    val properties: HashMap<String, String> get() {
        // A new map is built on every read, so a caller can change the result without touching the
        // entity or later reads.
        val features = hashMapOf<String, String>()
        features["prefix"] = prefixBingo.toString()
        features["speak"] = speakNumbers.toString()
        features["speak_letters"] = speakLetters.toString()
        features["repeat"] = repeatCalls.toString()
        features["auto"] = autoMode.toString()
        features["screen_on"] = keepScreenOn.toString()
        features["bingo_lingo"] = bingoLingo.toString()
        features["adfree"] = adfree.toString()
        // Numbers become their decimal text, so the default autoSeconds of 10 is stored as "10".
        features["auto_seconds"] = autoSeconds.toString()
        features["ball_count"] = ballCount.toString()
        // The stored Int index is decoded with CallOrder.fromValue and the enum name is used, so
        // this entry holds a name rather than a number.
        features["call_order"] = CallOrder.fromValue(callOrder).name
        features["tts_lang"] = ttsLang
        features["cast_speak"] = castSpeakNumbers.toString()
        features["has_pattern"] = hasPattern.toString()
        // The map holds exactly 14 keys; any field not added above, such as the casting or popup
        // settings, never appears in it.
        return features
    }
}
