package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsFlagCallable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.updatePatternFlags(patternFlags: Boolean) {
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = SettingsFlagCallable(dao, patternFlags, 11)
    val db = dao.db
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        // Inside an open transaction the call stays on the current thread, so its writes join that
        // transaction.
        callable.call()
    } else {
        withContext(B.b_2.u(coroutineContext, androidx.room.B_2.a, db)) { callable.call() }
    }
}
