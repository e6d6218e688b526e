package app.base.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.resumedLifecycleCollector() {
    // A RESUMED bound cancels the block on pause, before STARTED-bound collectors stop.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, HomeTimerCoroutine(this))
}
