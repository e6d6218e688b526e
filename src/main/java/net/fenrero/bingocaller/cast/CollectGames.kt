/*
 * Hands each game emitted by the game repository's flow to updateGame, in emission order.
 */
package net.fenrero.bingocaller.cast

suspend fun CastRemoteTimer.collectGames() {
    gameRepository.gameFlow.collect { updateGame(it) }
}
