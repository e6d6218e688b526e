package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.DaoCallable
import app.service.calls.CallByBoardMethod
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.updatePattern(entity: CallByBoardMethod) {
    val dao = settingsRepository.dao as BingoDaoImpl
    // The entity is passed on as is. Nothing here checks it or changes view-model state
    // afterwards.
    val callable = DaoCallable(dao, entity, 2)
    val db = dao.db
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        withContext(B.b_2.u(coroutineContext, androidx.room.B_2.a, db)) { callable.call() }
    }
}
