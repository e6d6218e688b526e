package app.base.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.startedCollectorBlock() {
    // Suspends until the view lifecycle is destroyed, relaunching the block per start.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, HomeObserveCoroutine(this))
}
