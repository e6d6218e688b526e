package app.patterns

/**
 * Marks a pattern as in use with the given timestamp. Enables the cast popup and logs has_pattern
 * as true.
 */
class PatternPresenceReporter(
    private val viewModel: PatternSelectorViewModel,
    private val timestamp: Long
) {
    suspend fun run() {
        viewModel.patternRepository.updateLastUsed(timestamp)
        viewModel.settingsRepository.setCastShowPopup(true)
        val analytics = viewModel.analytics
        analytics.logEvent("has_pattern", "true")
    }
}
