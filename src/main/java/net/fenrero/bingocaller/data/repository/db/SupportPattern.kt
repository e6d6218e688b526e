/*
 * Carries one pattern's settings and timestamps as an immutable kotlinx-serializable value; @Keep
 * stops code shrinking from removing or renaming the class.
 */
package net.fenrero.bingocaller.data.repository.db

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SupportPattern(
    val patternid: Long,
    val current: Boolean,
    val createdAt: String,
    val lastUsed: String,
    val name: String,
    val description: String,
    val enabled: Boolean,
    val states: String,
    val excludeBalls: Boolean,
    val freeSpace: Boolean,
    val patternUUID: String,
)
