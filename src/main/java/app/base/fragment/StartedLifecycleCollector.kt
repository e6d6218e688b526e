package app.base.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.startedLifecycleCollector() {
    // Restarts the block each time STARTED is reached and cancels it on stop.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, HomeLaunchCoroutine(this))
}
