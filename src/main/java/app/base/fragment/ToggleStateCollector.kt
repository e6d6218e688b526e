/*
 * Collects the view model's settingsMode into HomeStateCollector case 3, which opens the reset
 * confirmation dialog on true.
 */
package app.base.fragment

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.controller.HomeFragment

class ToggleStateCollector(val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.settingsMode.collect(HomeStateCollector(fragment, 3))
    }
}
