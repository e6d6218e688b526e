/*
 * Seeds the settings table once. It first asks whether settingsentity has no rows. Only when that
 * is true does it insert a SettingsEntity that keeps every default field. The query and the insert
 * both go through the repository's Room DAO and Room's coroutine helpers.
 */
package app.di

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.dao.BingoDaoImpl
import app.data.dao.DaoCallable
import app.data.dao.SingleRowCallable
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.data.repository.db.SettingsEntity

class SettingsSeedLambda(
    private val app: BingoApplication
) {
    
    suspend fun invoke() {
        val dao = app.repository.dao as BingoDaoImpl
        // The query returns one boolean column, which is true when COUNT(id) is 0. The 0 passed to
        // acquire is the number of bind arguments.
        val queryObj = RoomSQLiteQuery.acquire("SELECT (COUNT(id) == 0) FROM settingsentity", 0)
        val cancel = CancellationSignal()
        val callable = SingleRowCallable(dao, queryObj, 2)
        // The false argument runs the read outside a transaction, and the signal lets cancelling
        // the coroutine cancel the query.
        val needsSeed = CoroutinesRoom.execute(dao.database, false, cancel, callable) as Boolean
        if (needsSeed) {
            val seedDao = app.repository.dao as BingoDaoImpl
            val defaultRecord = createDefaultSettings()
            val insertTask = DaoCallable(seedDao, defaultRecord, 7)
            val db = seedDao.database
            // Inside an open transaction the insert runs directly, otherwise in the transaction context
            if (db.isOpenInternal && db.inTransaction()) {
                insertTask.call()
            } else {
                CoroutinesRoom.execute(db, false, insertTask)
            }
        }
    }
    
    private fun createDefaultSettings(): SettingsEntity {
        // Every field takes its default.
        return SettingsEntity()
    }
    
    /**
     * The untyped overload ignores its argument and returns the Unit from the no-argument invoke.
     */
    suspend fun invoke(arg: Any?): Any {
        return invoke()
    }
}
