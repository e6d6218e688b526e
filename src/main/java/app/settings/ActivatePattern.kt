package app.settings

import app.data.dao.BingoDaoImpl
import app.data.dao.DaoCallable
import app.service.flows.TtsVoice
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

/**
 * State changes only after the database call returns, so an error there leaves price, locale and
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
        withContext(B.b_2.u(coroutineContext, androidx.room.B_2.a, db)) { callable.call() }
    }
    price = pattern
    locale = null
    mutableEvents.c(Unit)
}
