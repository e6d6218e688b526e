package app.di

import B.b_2
import android.os.CancellationSignal
import androidx.room.B_2
import androidx.room.f_2
import androidx.room.i
import app.data.dao.BingoDaoImpl
import app.data.dao.DaoCallable
import app.data.dao.SingleRowCallable
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.data.repository.db.SettingsEntity
import t4.p
import kotlin.coroutines.coroutineContext

class SettingsSeedLambda(
    private val app: BingoApplication
) {
    
    suspend fun invoke() {
        val dao = app.settingsRepo.dao as BingoDaoImpl
        val connection = androidx.room.y_2.t
        // The query yields true only when settingsentity has no rows, so seeding is skipped once
        // any row exists.
        val queryObj = i.a(0, "SELECT (COUNT(id) == 0) FROM settingsentity")
        val cancel = CancellationSignal()
        val callable = SingleRowCallable(dao, queryObj, 2)
        // The callable's result must be a Boolean, or the cast throws.
        val needsSeed = i.c(dao.database, cancel, callable) as Boolean
        if (needsSeed) {
            val seedDao = app.settingsRepo.dao as BingoDaoImpl
            // The default record is built only when seeding is needed.
            val defaultRecord = createDefaultSettings()
            val insertTask = DaoCallable(seedDao, defaultRecord, 7)
            val db = seedDao.database
            // Inside an open transaction the insert runs directly, otherwise in the transaction context
            if (db.isOpenInternal() && db.inTransaction()) {
                insertTask.call()
            } else {
                p.t(b_2.u(coroutineContext, B_2.a, db), f_2(insertTask, null))
            }
        }
    }
    
    private fun createDefaultSettings(): SettingsEntity {
        // Every field is false, null or zero except the trailing -1 and 255.
        return `SettingsEntity`(
            0, false, false, false, false, false, null, null, false, false, false, false, false,
            false, false, false, 0, 0, 0, false, false, 0, false, false, null, false, false, false,
            0, 0.0, false, false, null, false, false, null, false, null, false, false, -1, 255, null
        )
    }
    
    suspend fun invoke(arg: Any?): Any {
        return invoke()
    }
}
