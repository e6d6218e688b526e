/*
 * Saves the show-popup flag by running a SettingsFlagCallable with variant 7. The call runs
 * directly inside an open transaction, or Room runs it otherwise. The SetShowPopup class wraps
 * that suspend extension as a lambda that Java code launches with a value; its Continuation
 * argument is dropped.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope
import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsFlagCallable
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

/**
 * Throws ClassCastException if the repository holds any other dao implementation.
 */
internal suspend fun SettingsViewModel.SetShowPopup(value: Boolean) {
    val dao = settingsRepository.dao as BingoDaoImpl
    // Built before the branch so both paths below call the same instance.
    val callable = SettingsFlagCallable(dao, value, 7)
    val db = dao.db
    // Runs directly inside an open transaction, otherwise on the database's coroutine context
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        // Passing true asks Room to wrap the callable in its own transaction.
        androidx.room.CoroutinesRoom.execute(db, true, callable)
    }
}

/** The job form the Java callers launch: `new SetShowPopup(...)` runs [SetShowPopup] with the value. */
class SetShowPopup(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: SettingsViewModel, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    /**
     * Resolves to the extension function on viewModel, so invoke never recurses into this class.
     * The scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.SetShowPopup(value)
}
