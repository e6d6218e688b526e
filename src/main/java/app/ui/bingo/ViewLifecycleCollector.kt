/*
 * Runs ExcludeStateCollector only while the fragment's view is at least STARTED, restarting
 * collection on each return and cancelling it below STARTED.
 */
package app.ui.bingo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.fenrero.bingocaller.views.exclude.ExcludeFragment

class ViewLifecycleCollector(
    private val fragment: ExcludeFragment,
) {
    suspend operator fun invoke() =
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ExcludeStateCollector(fragment)()
        }
}
