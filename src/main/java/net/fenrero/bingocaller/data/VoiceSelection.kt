/*
 * Holds one voice choice as a serializable value whose fields all have defaults, so a record
 * missing any field still decodes; lastUpdated is written as an ISO-8601 string.
 */
package net.fenrero.bingocaller.data

import androidx.annotation.Keep
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import net.fenrero.bingocaller.data.repository.db.VoiceType
import kotlinx.datetime.serializers.InstantIso8601Serializer
import java.util.Locale

/**
 * Data class that encapsulates all voice related info
 */
@Keep
@Serializable
data class VoiceSelection(
  val voiceId: String = "",
  val name: String = "",
  val type: VoiceType = VoiceType.VoicePack,
  val languageTag: String = "",
  @Serializable(InstantIso8601Serializer::class)
  val lastUpdated: Instant = Instant.fromEpochMilliseconds(0),
  val autoUpdate: Boolean = true
) {
  /**
   * Computed once per instance on first read; a copy made with another languageTag gets its own
   * locale.
   */
  val locale: Locale by lazy { Locale.forLanguageTag(languageTag) }
  val localeName: String get() = locale.displayName
  /**
   * Does it have all the required fields?
   */
  val valid: Boolean by lazy {
    // Epoch zero is the default for lastUpdated, so a value left at its defaults is invalid; type
    // and autoUpdate are not checked.
    voiceId.isNotEmpty() &&
            name.isNotEmpty() &&
            languageTag.isNotEmpty() &&
            lastUpdated != Instant.fromEpochMilliseconds(0)
  }
}
