package app.patterns

import kotlinx.coroutines.CoroutineScope

/**
 * Marks the pattern with the given id (named timestamp here) as in use. Sets the has-pattern
 * setting and reports has_pattern as true.
 */
class PatternPresenceReporter(
    private val viewModel: PatternSelectorViewModel,
    private val timestamp: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.patternRepository.updateLastUsed(timestamp)
        viewModel.settingsRepository.setHasPattern(true)
        val analytics = viewModel.analytics
        analytics.set("has_pattern", "true")
    }
}
