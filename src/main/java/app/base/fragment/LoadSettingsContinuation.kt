package app.base.fragment

private suspend inline fun loadSettings(viewModel: BingoViewModel) {
    // Only the patterns are reset here; no settings are read.
    viewModel.settingsRepository.resetPatterns()
}
