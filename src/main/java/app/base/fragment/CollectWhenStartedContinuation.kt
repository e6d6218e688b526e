package app.base.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.controller.QuickActionsFragment

private suspend inline fun collectWhenStarted(fragment: QuickActionsFragment) {
    // Collection starts at each STARTED and is cancelled when the view lifecycle drops below it.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectUi(fragment)
    }
}

/** The block run at each STARTED, QuickActionsLaunchCoroutine: the sheet's two observers side by side. */
@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.collectUi(fragment: QuickActionsFragment) =
    (QuickActionsLaunchCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)(this)

/** The block QuickActionsFragment launches in its view's scope: runs [collectWhenStarted]. */
class CollectWhenStartedContinuation(private val fragment: QuickActionsFragment, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectWhenStarted(fragment)
}
