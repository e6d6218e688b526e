package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Navigates with [directions] only when the current destination has its action (a second tap does nothing). */
fun NavController.navigateTo(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions)
}
