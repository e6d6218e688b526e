/*
 * Stores callByBoardConfirm through SettingsFlagCallable variant 2 and leaves the auto caller
 * alone. The write runs directly when the current thread is already in an open transaction, else
 * through Room's suspending transaction; the job's constructor takes completion first.
 */
package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsFlagCallable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SettingsViewModel.setCallByBoardConfirm(callByBoardConfirm: Boolean) {
    // A different dao implementation makes this cast throw ClassCastException before anything is
    // written.
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = SettingsFlagCallable(dao, callByBoardConfirm, 2)
    val db = dao.db
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        // Runs synchronously, joining the open transaction instead of starting a new one.
        callable.call()
    } else {
        androidx.room.CoroutinesRoom.execute(db, true, callable)
    }
}

/** The job form the Java callers launch: `new SetCallByBoardConfirm(...)` runs [setCallByBoardConfirm] with the value. */
class SetCallByBoardConfirm(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: SettingsViewModel, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setCallByBoardConfirm(value)
}
