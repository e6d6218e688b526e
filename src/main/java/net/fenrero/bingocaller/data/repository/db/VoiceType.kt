/*
 * Lists the two voice sources, each with a fixed integer id.
 */
package net.fenrero.bingocaller.data.repository.db

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class VoiceType(val id: Int) {
    VoicePack(1), TextToSpeech(2)
}
