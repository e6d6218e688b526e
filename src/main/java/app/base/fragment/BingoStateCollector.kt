/*
 * Turns each emitted ball number into a CallInfo by reading the current game and settings state
 * once each through first(), then forwards it to the downstream sink.
 */
package app.base.fragment

import kotlinx.coroutines.flow.FlowCollector as FlowSink
import kotlinx.coroutines.flow.first

internal class BingoStateCollector(
    private val downstream: FlowSink<CallInfo>,
    private val repository: BingoViewModel,
) : FlowSink<Any?> {

    override suspend fun emit(value: Any?) {
        // The incoming value must be an Int, or the cast throws ClassCastException before anything
        // is emitted.
        val number = value as Int
        val gameState = repository.gameState.first()
        val settingsState = repository.settingsState.first()

        val prefix = settingsState.prefixBingo
        val size = repository.gameState.first().ballCount
        val showPopup = settingsState.showPopup
        // Lingo is shown only on a 90-ball game, so a 75-ball game never shows it even with the
        // setting on.
        val showLingo = settingsState.showBingoLingo && gameState.ballCount == 90

        downstream.emit(
            CallInfo(
                number,
                size,
                prefix,
                showPopup,
                showLingo,
            )
        )
    }
}
