package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.DaoCallable
import app.service.flows.TtsVoice
import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

/**
 * State changes only after the database call returns, so an error there leaves selectedVoice, locale and
 * the event untouched.
 */
suspend fun SettingsViewModel2.activatePattern(pattern: TtsVoice) {
    val dao = settingsRepository.dao as BingoDaoImpl
    val callable = DaoCallable(dao, pattern.voice.name, 5)
    val db = dao.db
    // Run directly inside an open transaction, otherwise on Room's dispatcher
    if (db.isOpenInternal && db.inTransaction()) {
        callable.call()
    } else {
        CoroutinesRoom.execute(db, true, callable)
    }
    selectedVoice = pattern
    locale = null
    mutableEvents.emit(Unit)
}

/** The job form the preview dialog's confirm button launches: `new ActivatePattern(viewModel, voice, null)` runs [activatePattern]. */
class ActivatePattern(private val viewModel: SettingsViewModel2, private val voice: TtsVoice, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.activatePattern(voice)
}
