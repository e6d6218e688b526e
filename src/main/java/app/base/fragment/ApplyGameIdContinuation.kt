package app.base.fragment

import kotlinx.coroutines.flow.first

private suspend inline fun applyGameId(
    forceStart: Boolean,
    viewModel: BingoViewModel,
) {
    val timer = viewModel.timer
    // Without forceStart the active game id becomes -1; otherwise it is the id from the first
    // combined state.
    if (!forceStart) timer.activeGameId = -1
    else timer.activeGameId = viewModel.combineStates().first().game.gameid
}
