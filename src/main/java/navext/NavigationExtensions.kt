package navext

import androidx.navigation.NavController

object NavigationExtensions {
    /** Navigates with [actionId] only when the current destination has that action (a second tap does nothing). */
    @JvmStatic
    fun navigateTo(navController: NavController, actionId: Int) {
        if (navController.currentDestination?.getAction(actionId) != null) navController.navigate(actionId)
    }
}
