@file:JvmName("NavExtensions")

package navigation

import androidx.navigation.NavController

/**
 * Navigates by [id] only when the current destination has that action, so a second tap while
 * the first navigation is under way (or from another destination) does nothing.
 */
fun NavController.navigateSafe(id: Int) {
    if (currentDestination?.getAction(id) != null) navigate(id)
}
