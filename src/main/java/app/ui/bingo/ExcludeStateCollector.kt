/*
 * Forwards each gameState value from the fragment's view model to an ExcludeFragmentCallback,
 * suspending for as long as the collection runs.
 */
package app.ui.bingo

import app.flow.ExcludeFragmentCallback
import net.fenrero.bingocaller.views.exclude.ExcludeFragment

class ExcludeStateCollector(
    private val fragment: ExcludeFragment,
) {
    suspend operator fun invoke() =
        fragment.viewModel.gameState
            .collect(
                ExcludeFragmentCallback(fragment, 3),
            )
}
