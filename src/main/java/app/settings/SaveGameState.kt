package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsFlagCallable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.saveGameState(save: Boolean) {
    // When saving is turned off and calledBallsState is true, the auto caller stops before the
    // flag is written.
    if (!save && timer.calledBallsState.value) {
        timer.stopAutoCaller()
    }
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = SettingsFlagCallable(dao, save, 0)
    val db = dao.db
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        withContext(B.b_2.u(coroutineContext, androidx.room.B_2.a, db)) { callable.call() }
    }
}
