package app.settings

import androidx.room.B_2
import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsFlagCallable
import dbutil.DatabaseContexts
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

/**
 * Throws ClassCastException if the repository holds any other dao implementation.
 */
internal suspend fun SettingsViewModel.SetBooleanSettingC(value: Boolean) {
    val dao = settingsRepository.dao as BingoDaoImpl
    // Built before the branch so both paths below call the same instance.
    val callable = SettingsFlagCallable(dao, value, 5)
    val db = dao.db
    // Runs directly inside an open transaction, otherwise on the database's coroutine context
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        withContext(DatabaseContexts.resolve(coroutineContext, B_2.a, db)) { callable.call() }
    }
}
