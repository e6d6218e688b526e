/*
 * Ties the pattern screen's settings collection to its view lifecycle, wrapped in a suspend
 * function object that ignores its scope argument.
 */
package app.settings2

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle
import net.fenrero.bingocaller.views.settings.newsettings.SettingsPatternFragment

internal suspend fun SettingsPatternFragment.launchPatternState() {
    // The block starts on each move to STARTED and is cancelled below it, so collection never runs
    // while the view is stopped.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectPatternState()
    }
}

/** The launcher form the fragment starts: `new PatternLifecycleLauncher(fragment, null)` runs [launchPatternState]. */
class PatternLifecycleLauncher(private val fragment: SettingsPatternFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.launchPatternState()
}
