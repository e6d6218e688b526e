/*
 * Stores the auto-call interval through DaoIntCallable variant 0 and, unlike setAutoMode, stops
 * the auto caller whenever calledBallsState is true, whatever the new value: with that state true,
 * setting 8 stops the caller and then writes 8. The job class takes the view model and value
 * before completion.
 */
package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.DaoIntCallable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SettingsViewModel.setAutoSeconds(seconds: Int) {
    // The auto caller stops whenever calledBallsState is true, before the database call.
    // seconds is passed on unchecked, negatives included.
    if (timer.calledBallsState.value) {
        timer.stopAutoCaller()
    }
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = DaoIntCallable(dao, seconds, 0)
    val db = dao.db
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        // call runs on the current thread inside the open transaction, so this path does not
        // suspend for the write.
        callable.call()
    } else {
        androidx.room.CoroutinesRoom.execute(db, true, callable)
    }
}

/** The job form the Java callers launch: `new SetAutoSeconds(...)` runs [setAutoSeconds] with the value. */
class SetAutoSeconds(private val viewModel: SettingsViewModel, private val value: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setAutoSeconds(value)
}
