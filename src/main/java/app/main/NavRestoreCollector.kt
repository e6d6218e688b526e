/*
 * Chooses a navigation graph from each Boolean it collects and installs it on the nav host's
 * controller. Any nav_state bundle saved with the activity is passed along with the graph.
 */
package app.main

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import ads.AdSetup
import callbacks.ActivityCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.views.MainActivity

class NavRestoreCollector(
    private val activity: MainActivity,
    private val bundleState: Bundle?) : FlowCollector<Boolean> {
    
    override suspend fun emit(value: Boolean) {
        val show = value
        Timber.d("2. Collected $show")
        val navHostFragment =
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // Null on a fresh start or when the bundle has no nav_state entry; setGraph takes it as
        // the start destination's arguments.
        val restoredState = bundleState?.getBundle("nav_state")
        Timber.d("restoredState: $restoredState")
        // True selects mobile_navigation and starts interstitial ad setup; false selects
        // mobile_navigation_no_wear and skips ad setup.
        if (show) {
            navController.setGraph(R.navigation.mobile_navigation, restoredState)
            val adManager = activity.interstitialAdManager
            val callback = ActivityCallback(activity, 2)
            Timber.d("Setting up ad manager")
            // Ad setup runs in its own coroutine on the activity's lifecycle scope, so emit
            // returns without waiting for it, and it is cancelled when the activity is destroyed.
            activity.lifecycleScope.launch(block = AdSetup(adManager, activity, callback))
        } else {
            navController.setGraph(R.navigation.mobile_navigation_no_wear, restoredState)
        }
    }
}
