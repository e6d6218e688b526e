/*
 * Collects the view model's combined game and settings updates while the dialog's view is at least
 * STARTED. Each update is reduced to a set of last digits and passed to an
 * ExcludeFragmentCallback.
 */
package app.base.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow.ExcludeFragmentCallback
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.controller.CrazyNumberDialog

class CollectOnStartedJob(
    private val fragment: CrazyNumberDialog,
    unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched by CrazyNumberDialog in its view's scope. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // repeatOnLifecycle cancels the block below STARTED and relaunches it on each return, so
        // collection restarts from the flow each time.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.value.combineStates()
                .collect(ModeMappingCollector(ExcludeFragmentCallback(fragment, 2), 2))
        }
    }
}
