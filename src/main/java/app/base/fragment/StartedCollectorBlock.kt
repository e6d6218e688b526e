/*
 * Each time the view lifecycle reaches STARTED, runs a HomeObserveCoroutine bound to this
 * fragment. It is cancelled when the view stops and restarted on the next start.
 */
package app.base.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.startedCollectorBlock() {
    // repeatOnLifecycle suspends until the view lifecycle is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, HomeObserveCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
}

/** The block HomeFragment and its coroutines launch: runs [startedCollectorBlock]. */
class StartedCollectorBlock(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.startedCollectorBlock()
}
