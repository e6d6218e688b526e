package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsFlagCallable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.deleteGamePatterns(deleted: Boolean) {
    // This cast throws ClassCastException if settingsRepository.dao is any other implementation,
    // before any database work starts.
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = SettingsFlagCallable(dao, deleted, 19)
    val db = dao.db
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        withContext(B.b_2.u(coroutineContext, androidx.room.B_2.a, db)) { callable.call() }
    }
}
