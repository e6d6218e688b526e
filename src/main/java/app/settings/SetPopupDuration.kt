/*
 * Writes the popup duration by running a SettingsValueCallable with variant 3, joining an open
 * transaction or else going through Room. The SetPopupDuration class is the suspend lambda form
 * Java callers launch. Unlike the boolean jobs, its constructor takes the Continuation last, and
 * that argument is never used.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope
import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsValueCallable
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

/**
 * Throws ClassCastException if the repository holds any other dao implementation.
 */
internal suspend fun SettingsViewModel.SetPopupDuration(popupDuration: Int) {
    val dao = settingsRepository.dao as BingoDaoImpl
    // popupDuration reaches the callable unchecked, so no range is enforced here.
    val callable = SettingsValueCallable(dao, popupDuration, 3)
    val db = dao.db
    // Runs directly inside an open transaction, otherwise on the database's coroutine context
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        androidx.room.CoroutinesRoom.execute(db, true, callable)
    }
}

/** The job form the Java callers launch: `new SetPopupDuration(...)` runs [SetPopupDuration] with the value. */
class SetPopupDuration(private val viewModel: SettingsViewModel, private val value: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Called on viewModel, this resolves to the extension function rather than to this class.
     * invoke returns once the write has returned or thrown.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.SetPopupDuration(value)
}
