/*
 * Stores the call order chosen in its dialog by passing only its index to a DaoIntCallable. The
 * write joins an open transaction, or goes through Room otherwise; SettingsViewModel.saveCallOrder
 * launches it in viewModelScope.
 */
package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.DaoIntCallable
import net.fenrero.bingocaller.data.CallOrder
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.setCallOrder(entry: CallOrder) {
    val dao = settingsRepository.dao as BingoDaoImpl
    // Only entry.index reaches the database call. Every other field of the CallOrder is ignored
    // here.
    val callable = DaoIntCallable(dao, entry.index, 2)
    val db = dao.db
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        androidx.room.CoroutinesRoom.execute(db, true, callable)
    }
}
