package app.patterns

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.data.repository.db.PatternEntity

/**
 * Clears what PatternPresenceReporter sets: the selection, the has-pattern setting, and the
 * has_pattern event.
 */
class PatternAbsenceReporter(private val viewModel: PatternSelectorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repo = viewModel.patternRepository
        repo.updateLastUsed(-1L)
        
        val flow = viewModel._selectedPattern
        // Clear the selection, retrying until no concurrent update interferes
        while (true) {
            // The value may already be null. The loop then ends on the first compare.
            val current = flow.value as PatternEntity?
            if (flow.compareAndSet(current, null)) break
        }
        
        val settingsRepo = viewModel.settingsRepository
        settingsRepo.setHasPattern(false)
        
        val analytics = viewModel.analytics
        // The event name and value must match those logged by PatternPresenceReporter.
        analytics.set("has_pattern", "false")
    }
}
