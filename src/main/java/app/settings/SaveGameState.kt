package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsFlagCallable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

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
        androidx.room.CoroutinesRoom.execute(db, true, callable)
    }
}

/** The job form the Java callers launch: `new SaveGameState(...)` runs [saveGameState] with the value. */
class SaveGameState(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: SettingsViewModel, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveGameState(value)
}
