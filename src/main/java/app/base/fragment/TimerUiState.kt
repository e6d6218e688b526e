/*
 * Wraps one emission of a Boolean into pauseState as a suspend block; invoke suspends as long as
 * emit does.
 */
package app.base.fragment

import kotlinx.coroutines.CoroutineScope

/** Turns the home screen's confetti on or off ([BingoViewModel.pauseState]). */
class TimerUiState(private val shown: Boolean, private val viewModel: BingoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.pauseState.emit(shown)
}
