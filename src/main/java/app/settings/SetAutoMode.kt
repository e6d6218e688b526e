/*
 * Stores the auto mode flag through SettingsFlagCallable variant 0, first stopping the auto caller
 * only when the mode is turned off; turning it on never stops anything. Inside an already open
 * transaction the write runs at once on the current thread, otherwise Room runs it as a suspending
 * transaction.
 */
package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsFlagCallable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SettingsViewModel.setAutoMode(autoMode: Boolean) {
    // When auto mode is turned off and calledBallsState is true, the auto caller stops before the
    // flag is written.
    if (!autoMode && timer.calledBallsState.value) {
        // stopAutoCaller suspends, so the flag is written only after the stop returns.
        timer.stopAutoCaller()
    }
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = SettingsFlagCallable(dao, autoMode, 0)
    val db = dao.db
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        androidx.room.CoroutinesRoom.execute(db, true, callable)
    }
}

/** The job form the Java callers launch: `new SetAutoMode(...)` runs [setAutoMode] with the value. */
class SetAutoMode(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: SettingsViewModel, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setAutoMode(value)
}
