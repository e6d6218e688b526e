/*
 * Saves the enunciate-casting flag by running a SettingsFlagCallable with variant 19. The call
 * joins the caller's open transaction, or Room runs it otherwise. The SetEnunciateCasting class is
 * the suspend lambda that Java code launches with a value; its Continuation argument is ignored.
 */
package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsFlagCallable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SettingsViewModel.setEnunciateCasting(enunciateCasting: Boolean) {
    // This cast throws ClassCastException if settingsRepository.dao is any other implementation,
    // before any database work starts.
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = SettingsFlagCallable(dao, enunciateCasting, 19)
    val db = dao.db
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        // With the true flag, Room wraps the call in a transaction of its own before running it.
        androidx.room.CoroutinesRoom.execute(db, true, callable)
    }
}

/** The job form the Java callers launch: `new SetEnunciateCasting(...)` runs [setEnunciateCasting] with the value. */
class SetEnunciateCasting(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: SettingsViewModel, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setEnunciateCasting(value)
}
