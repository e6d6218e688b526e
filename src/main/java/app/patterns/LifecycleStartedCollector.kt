/*
 * Runs LaunchObservers only while the fragment's view is at least STARTED, so that work is tied to
 * the view's lifecycle rather than the fragment's.
 */
package app.patterns

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment

class LifecycleStartedCollector(private val fragment: PatternSelectorFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val lifecycle = fragment.viewLifecycleOwner
        val state = Lifecycle.State.STARTED
        val launchObservers = LaunchObservers(fragment, null)
        // The block is launched on reaching STARTED, cancelled on dropping below it and relaunched
        // on the next start; the call returns only once the lifecycle is destroyed.
        lifecycle.repeatOnLifecycle(state, launchObservers as suspend CoroutineScope.() -> Unit)
    }
}
