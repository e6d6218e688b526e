/*
 * Collects scManager's state into HomeStateCollector case 0, which maps each ScCommand to a
 * view-model call.
 */
package app.base.fragment

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.controller.HomeFragment

class ScManagerCollector(val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.scManager.state.collect(HomeStateCollector(fragment, 0))
    }
}
