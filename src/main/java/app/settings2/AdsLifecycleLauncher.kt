/*
 * Ties the ads screen's state collection to its view lifecycle and wraps that in a suspend
 * function object the fragment can launch.
 */
package app.settings2

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle
import net.fenrero.bingocaller.views.settings.newsettings.SettingsAdsFragment

internal suspend fun SettingsAdsFragment.launchAdsState() {
    // Collection restarts each time the view reaches STARTED and is cancelled below it; this call
    // returns only once the view lifecycle is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectAdsState()
    }
}

/** The launcher form the fragment starts: `new AdsLifecycleLauncher(fragment, null)` runs [launchAdsState]. */
class AdsLifecycleLauncher(private val fragment: SettingsAdsFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.launchAdsState()
}
