/*
 * Provides the voice screen's three boolean jobs. Each class is a suspend lambda that passes its
 * value and a fixed variant number to setSpeechFlag. That function always runs a
 * SettingsFlagCallable through Room with the transaction flag set, without the open-transaction
 * shortcut the single-setting files take.
 */
package app.settings

import androidx.room.CoroutinesRoom
import app.data.dao.BingoDaoImpl
import app.data.dao.SettingsFlagCallable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Writes one boolean column of the calls' speech through SettingsFlagCallable [variant]. */
private suspend fun SettingsViewModel.setSpeechFlag(value: Boolean, variant: Int) {
    // Throws ClassCastException before any database work if the repository holds another dao
    // implementation.
    val dao = settingsRepository.dao as BingoDaoImpl
    CoroutinesRoom.execute(dao.database, true, SettingsFlagCallable(dao, value, variant))
}

/** The voice screen's "repeat calls" job: writes repeatCalls (SettingsFlagCallable variant 20). */
class ApplyTimeoutTransaction(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: SettingsViewModel, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    /**
     * The Continuation and scope are ignored; only value and the fixed variant reach the database.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setSpeechFlag(value, 20)
}

/** The voice screen's "enunciate" job: writes enunciate (SettingsFlagCallable variant 21). */
class ApplyLimitTransaction(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: SettingsViewModel, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    /**
     * Variant 21 here, like 20 and 22 in the sibling jobs, is passed through unchanged to
     * SettingsFlagCallable.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setSpeechFlag(value, 21)
}

/** The voice screen's "bingo lingo" job: writes bingoLingo (SettingsFlagCallable variant 22). */
class ApplyDisplayTransaction(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: SettingsViewModel, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setSpeechFlag(value, 22)
}
