package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.DaoIntCallable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.deletePatternById(deletedIndex: Int) {
    // The auto caller stops whenever calledBallsState is true, before the database call.
    // deletedIndex is passed on unchecked, negatives included.
    if (timer.calledBallsState.value) {
        timer.stopAutoCaller()
    }
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = DaoIntCallable(dao, deletedIndex, 0)
    val db = dao.db
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        withContext(B.b_2.u(coroutineContext, androidx.room.B_2.a, db)) { callable.call() }
    }
}
