/*
 * Saves the speak-numbers flag by running a SettingsFlagCallable with variant 18, in the caller's
 * open transaction or through Room with the transaction flag set. The SetSpeakNumbers class is the
 * suspend lambda the voice screen launches with a value; its Continuation argument is ignored.
 */
package app.settings

import androidx.room.CoroutinesRoom
import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsFlagCallable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

/**
 * Throws ClassCastException if the repository holds any other dao implementation.
 */
internal suspend fun SettingsViewModel.SetSpeakNumbers(value: Boolean) {
    val dao = settingsRepository.dao as BingoDaoImpl
    // Built before the branch so both paths below call the same instance.
    val callable = SettingsFlagCallable(dao, value, 18)
    val db = dao.db
    // Runs directly inside an open transaction, otherwise on the database's coroutine context
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        // Room wraps the callable in a transaction of its own here because the flag is true.
        CoroutinesRoom.execute(db, true, callable)
    }
}

/** The job form the voice screen launches: `new SetSpeakNumbers(...)` runs [SetSpeakNumbers] (speakNumbers) with the value. */
class SetSpeakNumbers(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: SettingsViewModel, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    /**
     * On viewModel this name resolves to the extension function rather than the class. Only value
     * is forwarded.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.SetSpeakNumbers(value)
}
