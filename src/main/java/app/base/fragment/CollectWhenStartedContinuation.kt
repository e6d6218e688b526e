package app.base.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.views.controller.QuickActionsFragment

private suspend inline fun collectWhenStarted(fragment: QuickActionsFragment) {
    // Collection starts at each STARTED and is cancelled when the view lifecycle drops below it.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectUi(fragment)
    }
}

/**
 * The block run at each STARTED (QuickActionsLaunchCoroutine.java is its decompiled form): the
 * sheet's two observers, launched side by side in its scope, so both stop with it.
 */
private fun CoroutineScope.collectUi(fragment: QuickActionsFragment) {
    launch(block = ObserveStateContinuation(fragment, null))
    launch(block = ObservePatternContinuation(fragment, null))
}

/** The block QuickActionsFragment launches in its view's scope: runs [collectWhenStarted]. */
class CollectWhenStartedContinuation(private val fragment: QuickActionsFragment, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectWhenStarted(fragment)
}
