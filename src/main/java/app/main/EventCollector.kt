/*
 * Writes one debug log line per emitted game, with its id, the size of its called-ball list and
 * its ball count.
 */
package app.main

import kotlinx.coroutines.flow.FlowCollector
import net.fenrero.bingocaller.data.repository.db.GameEntity
import timber.log.Timber

/** Logs each change of the newest game. */
object EventCollector : FlowCollector<GameEntity> {
    override suspend fun emit(value: GameEntity) {
        Timber.d("Game %d: %d of %d balls called", value.gameid, value.calledBalls.size, value.ballCount)
    }
}
