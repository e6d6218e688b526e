/*
 * Saves the expanded-call-button flag by running a SettingsFlagCallable with variant 5 against the
 * dao's database, either inside an open transaction or through Room. The SetExpandedCallButton
 * class lets Java code launch that write as a suspend lambda that takes a value.
 */
package app.settings

import androidx.room.CoroutinesRoom
import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsFlagCallable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Throws ClassCastException if the repository holds any other dao implementation.
 */
internal suspend fun SettingsViewModel.SetExpandedCallButton(value: Boolean) {
    val dao = settingsRepository.dao as BingoDaoImpl
    // Built before the branch so both paths below call the same instance.
    val callable = SettingsFlagCallable(dao, value, 5)
    val db = dao.database
    // Runs directly inside an open transaction, otherwise on the database's coroutine context
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        CoroutinesRoom.execute(db, true, callable)
    }
}

/** The job form the Java callers launch: `new SetExpandedCallButton(...)` runs [SetExpandedCallButton] with the value. */
class SetExpandedCallButton(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: SettingsViewModel, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    /**
     * On viewModel this name resolves to the extension function, not to this class's constructor,
     * so invoke does not recurse. The scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.SetExpandedCallButton(value)
}
