/*
 * Serializable settings for optional Discord and store links, each disabled with an empty URL by
 * default.
 */
package net.fenrero.bingocaller.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SocialConfigData(
    val discordEnabled: Boolean = false,
    val discordURL: String = "",
    val storeEnabled: Boolean = false,
    val storeURL: String = ""
)
