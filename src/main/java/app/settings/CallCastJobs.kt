/*
 * Writes single settings columns for the call and cast screens through Room. The three switch jobs
 * go through setFlag, which runs a SettingsFlagCallable with a fixed variant as a write
 * transaction; setSpeechRate instead binds its rate into one of the dao's shared statements.
 */
package app.settings

import androidx.room.CoroutinesRoom
import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsFlagCallable
import app.service.flows.BingoCaller
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The auto caller's stop as the settings jobs call it: [BingoCaller.stopAutoTimer]. */
internal suspend fun BingoCaller.stopAutoCaller() = stopAutoTimer()

/** Writes one boolean settings column through [SettingsFlagCallable] with [variant]. */
private suspend fun SettingsViewModel.setFlag(value: Boolean, variant: Int) {
    // A dao that is not BingoDaoImpl throws ClassCastException here, before anything is written.
    val dao = settingsRepository.dao as BingoDaoImpl
    // The true argument makes Room run the callable inside a transaction off the calling thread,
    // and the caller suspends until it finishes.
    CoroutinesRoom.execute(dao.database, true, SettingsFlagCallable(dao, value, variant))
}

/** The call screen's reverse-call switch: writes reverseCallAvailable (SettingsFlagCallable variant 16). */
class ApplyActiveTransaction(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: SettingsViewModel, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setFlag(value, 16)
}

/** The cast screen's popup switch: writes castShowPopup (SettingsFlagCallable variant 14). */
class ApplyFlagTransaction(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: SettingsViewModel, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setFlag(value, 14)
}

/** The cast screen's speak-numbers switch: writes castSpeakNumbers (SettingsFlagCallable variant 15). */
class ApplySoundTransaction(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: SettingsViewModel, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setFlag(value, 15)
}

/** The time selector's speech-rate save: writes speechRate (SettingsUpdateQuery variant 5, a factor: 125 is saved as 1.25). */
suspend fun SettingsViewModel.setSpeechRate(rate: Double) {
    val dao = settingsRepository.dao as BingoDaoImpl
    CoroutinesRoom.execute(dao.database, true, Callable {
        // acquire hands out the dao's shared statement; the finally below releases it even when
        // the update throws, so later users can reuse it.
        val statement = dao.deleteGame.acquire()
        try {
            // Only parameter 1 is bound, with the rate exactly as given.
            statement.bindDouble(1, rate)
            dao.database.runInTransaction(Callable { statement.executeUpdateDelete() })
        } finally {
            dao.deleteGame.release(statement)
        }
    })
}
