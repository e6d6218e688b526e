/*
 * Runs a DaoCallable, built from the sort method, against the settings repository's BingoDaoImpl
 * database, always inside a Room transaction.
 */
package app.patterns

import androidx.room.CoroutinesRoom
import app.data.dao.BingoDaoImpl
import app.data.dao.DaoCallable
import app.data.dao.SortMethod
import kotlinx.coroutines.CoroutineScope

class PatternTransactionRunner(
    private val viewModel: PatternSelectorViewModel,
    private val sort: SortMethod
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val settings = viewModel.settingsRepository
        val dao = settings._dao as BingoDaoImpl
        val lambda = DaoCallable(dao, sort, 3)
        val db = dao._db
        // Already inside an open transaction: run in place
        if (db.isOpenInternal && db.inTransaction()) {
            lambda.call()
        } else {
            // With inTransaction set to true, execute opens a transaction and runs the callable on
            // Room's transaction dispatcher, suspending until it finishes.
            CoroutinesRoom.execute(db, true, lambda)
        }
    }
}
