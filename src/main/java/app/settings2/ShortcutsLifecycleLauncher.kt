/*
 * Ties keyboard shortcut state collection to the fragment's view lifecycle, wrapped in a suspend
 * function object the fragment can launch.
 */
package app.settings2

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle
import net.fenrero.bingocaller.views.settings.newsettings.KeyboardShortcutsFragment

internal suspend fun KeyboardShortcutsFragment.launchShortcutsState() {
    // viewLifecycleOwner is used rather than the fragment so collection stops with the view; this
    // call returns only once that lifecycle is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectShortcutsState()
    }
}

/** The launcher form the fragment starts: `new ShortcutsLifecycleLauncher(fragment, null)` runs [launchShortcutsState]. */
class ShortcutsLifecycleLauncher(private val fragment: KeyboardShortcutsFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.launchShortcutsState()
}
