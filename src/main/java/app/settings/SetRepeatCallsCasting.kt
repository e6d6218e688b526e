/*
 * Saves the repeat-calls-while-casting flag by running a SettingsFlagCallable with variant 11. The
 * write joins an open transaction, or goes through Room otherwise. The SetRepeatCallsCasting class
 * wraps the extension as a suspend lambda that Java code launches with a value, ignoring its
 * Continuation.
 */
package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsFlagCallable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SettingsViewModel.setRepeatCallsCasting(repeatCallsCasting: Boolean) {
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = SettingsFlagCallable(dao, repeatCallsCasting, 11)
    val db = dao.db
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        // Inside an open transaction the call stays on the current thread, so its writes join that
        // transaction.
        callable.call()
    } else {
        // The true flag asks Room to run the callable inside a transaction of its own.
        androidx.room.CoroutinesRoom.execute(db, true, callable)
    }
}

/** The job form the Java callers launch: `new SetRepeatCallsCasting(...)` runs [setRepeatCallsCasting] with the value. */
class SetRepeatCallsCasting(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: SettingsViewModel, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    /**
     * Only value is forwarded; the scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setRepeatCallsCasting(value)
}
