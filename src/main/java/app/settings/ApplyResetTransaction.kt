package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The general screen's "new game after confetti" job: writes newGameConfetti through
 * [SetBooleanSettingA] (SettingsFlagCallable variant 9).
 */
class ApplyResetTransaction(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: SettingsViewModel, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.SetBooleanSettingA(value)
}
