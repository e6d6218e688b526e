/*
 * Holds a stored voice pack's metadata and turns its language tag into a Locale on first access.
 */
package net.fenrero.bingocaller.data.repository.db

import kotlinx.datetime.Instant
import java.util.Locale

data class VoicePackEntity (
    val voiceId: String,
    val languageTag: String,
    val lastUpdated: Instant,
    val name: String,
    val autoUpdate: Boolean
) {
    val locale by lazy { Locale.forLanguageTag(languageTag) }
}
