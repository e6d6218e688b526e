package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.DaoIntCallable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.readPatternsById(readIndex: Int) {
    // readIndex is passed on unchecked, so a negative or out-of-range index reaches the callable
    // as is.
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = DaoIntCallable(dao, readIndex, 1)
    val db = dao.db
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        withContext(B.b_2.u(coroutineContext, androidx.room.B_2.a, db)) { callable.call() }
    }
}
