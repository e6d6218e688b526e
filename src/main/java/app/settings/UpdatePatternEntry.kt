package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.DaoIntCallable
import app.service.calls.CallOrder
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.updatePatternEntry(entry: CallOrder) {
    val dao = settingsRepository.dao as BingoDaoImpl
    // Only entry.index reaches the database call. Every other field of the CallOrder is ignored
    // here.
    val callable = DaoIntCallable(dao, entry.index, 2)
    val db = dao.db
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        withContext(B.b_2.u(coroutineContext, androidx.room.B_2.a, db)) { callable.call() }
    }
}
