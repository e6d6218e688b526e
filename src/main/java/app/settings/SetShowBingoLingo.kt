/*
 * Saves the show-bingo-lingo flag by running a SettingsFlagCallable with variant 1, in place
 * within an open transaction or through Room otherwise. The SetShowBingoLingo class is the suspend
 * lambda Java callers launch with a value, and its Continuation argument is ignored.
 */
package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsFlagCallable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SettingsViewModel.setShowBingoLingo(showBingoLingo: Boolean) {
    // The cast throws ClassCastException before any database work if the repository holds another
    // dao implementation.
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = SettingsFlagCallable(dao, showBingoLingo, 1)
    val db = dao.db
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        // A closed database skips the transaction check entirely, so the call always takes this
        // dispatcher path.
        androidx.room.CoroutinesRoom.execute(db, true, callable)
    }
}

/** The job form the Java callers launch: `new SetShowBingoLingo(...)` runs [setShowBingoLingo] with the value. */
class SetShowBingoLingo(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: SettingsViewModel, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    /**
     * Called on viewModel, this resolves to the extension function, not to this class.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setShowBingoLingo(value)
}
