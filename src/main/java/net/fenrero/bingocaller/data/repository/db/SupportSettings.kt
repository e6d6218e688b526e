package net.fenrero.bingocaller.data.repository.db

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.fenrero.bingocaller.AppTheme
import net.fenrero.bingocaller.data.CallByBoardMethod
import net.fenrero.bingocaller.data.CallOrder
import net.fenrero.bingocaller.data.StatusTextType

/**
 * This class is used for (de)serialization purposes.
 *
 * Some properties keep the older serial names they are stored under.
 */
@Keep
@Serializable
data class SupportSettings(
    val prefixBingo: Boolean,
    @SerialName("speak") val speakNumbers: Boolean,
    val speakLetters: Boolean,
    val repeatCalls: Boolean,
    @SerialName("auto") val autoMode: Boolean,
    val keepScreenOn: Boolean,
    val bingoLingo: Boolean,
    val bingoLingoCasting: Boolean,
    @SerialName("auto_seconds") val autoSeconds: Int,
    @SerialName("ball_count") val ballCount: Int,
    val adfree: Boolean,
    val callOrder: CallOrder,
    val castSpeakNumbers: Boolean,
    val castSpeakLetters: Boolean,
    val repeatCallsCasting: Boolean,
    val enunciate: Boolean,
    val enunciateCasting: Boolean,
    val popupDuration: Int,
    val showPopup: Boolean,
    val castShowPopup: Boolean,
    val castPopupDuration: Int,
    @SerialName("speech_rate") val speechRate: Double,
    val newGameConfetti: Boolean,
    val showPatternButton: Boolean,
    val showBingoLingo: Boolean,
    val statusTextType: StatusTextType,
    val expandedCallButton: Boolean,
    @SerialName("has_pattern") val hasPattern: Boolean,
    val callByBoardMethod: CallByBoardMethod,
    val callByBoardConfirm: Boolean,
    val reverseCallAvailable: Boolean,
    val reverseAllNumbers: Boolean,
    @SerialName("tts_engine") val ttsEngine: String,
    val callOnStart: Boolean,
    val autoStart: Boolean,
    @SerialName("cast_voice_id") val castVoiceId: String,
    val castSpeechRate: Double,
    @SerialName("voice_id") val voiceId: String,
    @SerialName("voice_type") val voiceType: VoiceType,
    @SerialName("app_theme") val appTheme: AppTheme
)
