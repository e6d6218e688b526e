/*
 * Each time the view lifecycle reaches RESUMED, runs a HomeTimerCoroutine bound to this fragment.
 * It is cancelled when the view falls below RESUMED and restarted on the next resume.
 */
package app.base.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.resumedLifecycleCollector() {
    // repeatOnLifecycle suspends until the view lifecycle is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, HomeTimerCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
}

/** The block HomeFragment and its coroutines launch: runs [resumedLifecycleCollector]. */
class ResumedLifecycleCollector(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.resumedLifecycleCollector()
}
