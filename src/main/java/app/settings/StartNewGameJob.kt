/*
 * Starts a new game by reading the settings once, saving a game whose uncalled balls match the
 * ball count, and logging it. It then runs an update statement through the settings database.
 */
package app.settings

import androidx.room.getQueryDispatcher
import app.data.dao.BingoDaoImpl
import app.data.dao.UpdateStatementCallable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import net.fenrero.bingocaller.data.repository.db.GameEntity

internal suspend fun SettingsViewModel.StartNewGameJob() {
    // first() suspends until the flow emits and keeps only that snapshot.
    val settings = settingsRepository.settingsFlow.first()
    gameRepository.saveGame(
        GameEntity(
            ballCount = settings.ballCount,
            uncalledBalls = GameEntity.getNewUncalled(settings.ballCount)
        )
    )
    val ballCount: Int = settings.ballCount
    analytics.logGameStarted(ballCount)
    // Throws ClassCastException if the dao is any other implementation.
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = UpdateStatementCallable(dao, 2)
    val db = dao.database
    // Runs directly inside an open transaction, otherwise on the database's coroutine context
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        withContext(db.getQueryDispatcher()) { callable.call() }
    }
}
