/*
 * Stores a chosen CallByBoardMethod by running a DaoCallable built on the repository's
 * BingoDaoImpl. The write joins the caller's open transaction, or Room runs it otherwise;
 * SettingsViewModel.saveCallByBoardMethod launches it.
 */
package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.DaoCallable
import net.fenrero.bingocaller.data.CallByBoardMethod
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.setCallByBoardMethod(entity: CallByBoardMethod) {
    val dao = settingsRepository.dao as BingoDaoImpl
    // The entity is passed on as is. Nothing here checks it or changes view-model state
    // afterwards.
    val callable = DaoCallable(dao, entity, 2)
    val db = dao.db
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        // The true flag has Room wrap the call in a transaction of its own.
        androidx.room.CoroutinesRoom.execute(db, true, callable)
    }
}
