package app.settings

import androidx.room.B_2
import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsValueCallable
import dbutil.DatabaseContexts
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

/**
 * Throws ClassCastException if the repository holds any other dao implementation.
 */
internal suspend fun SettingsViewModel.SetIntSettingB(numOfVoices: Int) {
    val dao = settingsRepository.dao as BingoDaoImpl
    // numOfVoices reaches the callable unchecked, so no range is enforced here.
    val callable = SettingsValueCallable(dao, numOfVoices, 4)
    val db = dao.db
    // Runs directly inside an open transaction, otherwise on the database's coroutine context
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        withContext(DatabaseContexts.resolve(coroutineContext, B_2.a, db)) { callable.call() }
    }
}
