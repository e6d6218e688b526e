/*
 * Stores the ball count through DaoIntCallable variant 1 without touching the auto caller, reading
 * the database as dao.database where the neighbouring setters use dao.db. The job class takes the
 * view model and value before completion.
 */
package app.settings

import androidx.room.CoroutinesRoom
import app.data.dao.BingoDaoImpl
import app.data.dao.DaoIntCallable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SettingsViewModel.setBallCount(ballCount: Int) {
    // ballCount is passed on unchecked, so a negative or out-of-range index reaches the callable
    // as is.
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = DaoIntCallable(dao, ballCount, 1)
    val db = dao.database
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        // Room runs the callable as a transaction off the calling thread, and the caller suspends
        // until it returns.
        CoroutinesRoom.execute(db, true, callable)
    }
}

/** The job form the Java callers launch: `new SetBallCount(...)` runs [setBallCount] with the value. */
class SetBallCount(private val viewModel: SettingsViewModel, private val value: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setBallCount(value)
}
