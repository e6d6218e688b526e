/*
 * Carries one game's fields as a kotlinx-serializable value; @Keep stops code shrinking from
 * removing or renaming the class.
 */
package net.fenrero.bingocaller.data.repository.db

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SupportGame(
    val gameid: Int,
    val ref: String,
    val createdAt: String,
    val lastCallTime: String,
    val ballCount: Int,
    val calledBalls: String,
    val uncalledBalls: String,
    val excluded: String,
    val readOnly: Boolean,
)
