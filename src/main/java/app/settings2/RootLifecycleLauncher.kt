/*
 * Ties the root settings screen's state collection to its view lifecycle and exposes it as a
 * launchable suspend function object.
 */
package app.settings2

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle
import net.fenrero.bingocaller.views.settings.newsettings.SettingsRootFragment

internal suspend fun SettingsRootFragment.launchRootState() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectRootState()
    }
}

/** The launcher form the fragment starts: `new RootLifecycleLauncher(fragment, null)` runs [launchRootState]. */
class RootLifecycleLauncher(private val fragment: SettingsRootFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates straight to launchRootState; the scope passed in goes unused because
     * repeatOnLifecycle runs the block in its own coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.launchRootState()
}
