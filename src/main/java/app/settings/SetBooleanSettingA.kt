package app.settings

import androidx.room.CoroutinesRoom
import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsFlagCallable

/**
 * Throws ClassCastException if the repository holds any other dao implementation.
 */
internal suspend fun SettingsViewModel.SetBooleanSettingA(value: Boolean) {
    val dao = settingsRepository.dao as BingoDaoImpl
    // Built before the branch so both paths below call the same instance.
    val callable = SettingsFlagCallable(dao, value, 9)
    val db = dao.database
    // Runs directly inside an open transaction, otherwise on the database's coroutine context
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        CoroutinesRoom.execute(db, true, callable)
    }
}
