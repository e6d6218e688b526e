/*
 * Maps each GameUpdate and board id to one Boolean sent to the collector. The value is true only
 * when the settings make reverse call available and the board id equals the update's game id; for
 * example, board 5 with game 5 gives true.
 */
package app.base.fragment

import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun reverseCallFlowTransform(collector: FlowCollector<Boolean>, it: GameUpdate, boardid: Int) {
    val available = it.settings.reverseCallAvailable && boardid == it.game.gameid
    collector.emit(available)
}

/** BingoViewModel's reverseCallActive transform: whether reverse call is on for the game ([reverseCallFlowTransform]). */
class UiStateTransform(private val arity: Int, private val unused: Any?) :
    suspend (FlowCollector<Boolean>, GameUpdate, Int) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, it: GameUpdate, boardid: Int) =
        reverseCallFlowTransform(collector, it, boardid)
}
