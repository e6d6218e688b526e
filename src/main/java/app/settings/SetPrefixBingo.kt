/*
 * Saves the prefix-bingo flag by running a SettingsFlagCallable with variant 3, in the caller's
 * open transaction or through Room. The SetPrefixBingo class lets Java code launch that write as a
 * suspend lambda with the value.
 */
package app.settings

import androidx.room.CoroutinesRoom
import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsFlagCallable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SettingsViewModel.setPrefixBingo(prefixBingo: Boolean) {
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = SettingsFlagCallable(dao, prefixBingo, 3)
    val db = dao.database
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        // The caller suspends until call() returns or throws, so nothing runs after it until the
        // work ends.
        CoroutinesRoom.execute(db, true, callable)
    }
}

/** The job form the Java callers launch: `new SetPrefixBingo(...)` runs [setPrefixBingo] with the value. */
class SetPrefixBingo(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: SettingsViewModel, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and the Continuation passed to the constructor never reach the database call; only
     * value does.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setPrefixBingo(value)
}
