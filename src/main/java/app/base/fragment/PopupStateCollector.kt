/*
 * Collects the view model's pauseState into HomeStateCollector case 1, which updates the scroll
 * menu item and the confetti.
 */
package app.base.fragment

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.controller.HomeFragment

class PopupStateCollector(val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.pauseState.collect(HomeStateCollector(fragment, 1))
    }
}
