package app.base.fragment

import kotlinx.coroutines.CoroutineScope

private suspend inline fun loadSettings(viewModel: BingoViewModel) {
    // Only the patterns are reset here; no settings are read.
    viewModel.settingsRepository.resetPatterns()
}

/** The block the settings-changed dialog's dismissal launches: runs [loadSettings]. */
class LoadSettingsContinuation(private val viewModel: BingoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadSettings(viewModel)
}
