package net.fenrero.bingocaller

import kotlinx.serialization.Serializable

/** The app's colour theme: the standard colours or the device's dynamic colours. */
@Serializable
enum class AppTheme { Standard, Dynamic }
