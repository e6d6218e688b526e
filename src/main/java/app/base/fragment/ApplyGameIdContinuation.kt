package app.base.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

private suspend inline fun applyGameId(
    forceStart: Boolean,
    viewModel: BingoViewModel,
) {
    val timer = viewModel.timer
    // Without forceStart the active game id becomes -1; otherwise it is the id from the first
    // combined state.
    if (!forceStart) timer.setActiveGameId(-1)
    else timer.setActiveGameId(viewModel.combineStates().first().game.gameid)
}

/** The reverse-call switch's block: runs [applyGameId] (on: reverse calls for the current game; off: none). */
class ApplyGameIdContinuation(private val forceStart: Boolean, private val viewModel: BingoViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = applyGameId(forceStart, viewModel)
}
