/*
 * Collects the game repository's latestGame flow into EventCollector, suspending the calling
 * coroutine while that collection runs.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.MainActivity

class MainStateInit(private val activity: MainActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.gameRepository.latestGame.collect(EventCollector)
    }
}
