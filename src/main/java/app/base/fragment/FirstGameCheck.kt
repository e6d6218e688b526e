/*
 * Counts rows in gameentity on the IO dispatcher and, only when the count is zero, asks the view
 * model to start a game; with any game present, it does nothing.
 */
package app.base.fragment

import app.data.dao.BingoDaoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts the first game when the database has none (a fresh install): launchRefresh as the first
 * run, so without the new-game confetti. Without a game the caller has nothing to call and the
 * home screen no status.
 */
class FirstGameCheck(private val viewModel: BingoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The raw database is reached through BingoDaoImpl, so a dao of another type throws
        // ClassCastException.
        val dao = viewModel.gameRepository.dao as BingoDaoImpl
        val noGame = withContext(Dispatchers.IO) {
            // use closes the cursor. With no row returned, moveToFirst is false and the check
            // treats a game as existing.
            dao.database.query("SELECT COUNT(*) FROM gameentity", null).use { it.moveToFirst() && it.getInt(0) == 0 }
        }
        // Runs back on the caller's context, since withContext returns to it.
        if (noGame) viewModel.launchRefresh(true, false)
    }
}
