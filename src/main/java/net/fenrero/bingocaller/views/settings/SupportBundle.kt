/*
 * Bundles a user id, system details, settings, patterns and the optional current game into one
 * serializable support record.
 */
package net.fenrero.bingocaller.views.settings

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import net.fenrero.bingocaller.data.repository.db.SupportGame
import net.fenrero.bingocaller.data.repository.db.SupportPattern
import net.fenrero.bingocaller.data.repository.db.SupportSettings

/**
 * Keep stops code shrinking from removing or renaming this serializable class.
 */
@Keep
@Serializable
data class SupportBundle(
  val uid: String,
  val systemInfo: SupportSystemInfo,
  val settings: SupportSettings,
  val patterns: List<SupportPattern>,
  val currentGame: SupportGame?
)
