/*
 * Holds three settings writers that skip the open-transaction check the per-setting files make.
 * Each always hands its callable to Room with the transaction flag set. The status text type goes
 * through DaoCallable, and the two flags go through SettingsFlagCallable.
 */
package app.settings

import androidx.room.CoroutinesRoom
import app.data.dao.BingoDaoImpl
import app.data.dao.DaoCallable
import app.data.dao.SettingsFlagCallable
import net.fenrero.bingocaller.data.StatusTextType

/** Writes statusTextType (what the home screen's status text counts): DaoCallable kind 4. */
suspend fun SettingsViewModel.setStatusTextType(type: StatusTextType) {
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = DaoCallable(dao, type, 4)
    // Even when the caller is already inside a transaction, this call goes through Room instead of
    // running the callable in place.
    CoroutinesRoom.execute(dao.database, true, callable)
}

/** Writes showPatternButton (patterns in use: the home screen's pattern button and filter): SettingsFlagCallable variant 10. */
suspend fun SettingsViewModel.setShowPatternButton(value: Boolean) {
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = SettingsFlagCallable(dao, value, 10)
    // Each of these writers casts the dao first, so another implementation throws
    // ClassCastException before any write.
    CoroutinesRoom.execute(dao.database, true, callable)
}

/** Writes provideDebugData (the consent to send debug data): SettingsFlagCallable variant 8. */
suspend fun SettingsViewModel.setProvideDebugData(value: Boolean) {
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = SettingsFlagCallable(dao, value, 8)
    CoroutinesRoom.execute(dao.database, true, callable)
}
