/*
 * Collects the view model's gameUpdates into HomeStateCollector case 2, which redraws the card,
 * the status text and the pattern panel.
 */
package app.base.fragment

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.controller.HomeFragment

class ProgressStateCollector(val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.gameUpdates.collect(HomeStateCollector(fragment, 2))
    }
}
