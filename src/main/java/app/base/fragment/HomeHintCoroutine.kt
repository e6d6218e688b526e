/*
 * Expands the home hint view, waits delayMs, then shrinks it unless the view model's settingsFlag
 * is true. The class is itself a suspend function of CoroutineScope, so it is passed directly as a
 * launch block.
 */
package app.base.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import net.fenrero.bingocaller.views.controller.HomeFragment

const val HintHide = 2

const val HintShow = 3

internal class HomeHintCoroutine(
    private val fragment: HomeFragment,
    private val delayMs: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        fragment.binding.hintView.extend()
        // delay suspends cancellably, so cancelling the scope during the wait skips the shrink.
        delay(delayMs)
        // Hide the hint again unless the toggle state is set
        if (!fragment.viewModel.settingsFlag.value) {
            fragment.binding.hintView.shrink()
        }
    }
}
