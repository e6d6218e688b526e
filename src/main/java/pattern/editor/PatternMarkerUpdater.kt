package pattern.editor

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun PatternEditorViewModel.PatternMarkerUpdater(patternId: Long) {
    // Marks this pattern as last used and records that a pattern exists.
    patternRepository.updateLastUsed(patternId)
    settingsRepository.setHasPattern(true)
    analytics.set("has_pattern", "true")
    eventFlow.tryEmit(null)
}

/** The update as the "use it now" dialog launches it: a coroutine body (the continuation is not used). */
class PatternMarkerUpdater(private val viewModel: PatternEditorViewModel, private val patternId: Long) :
    suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PatternEditorViewModel, patternId: Long, continuation: Continuation<*>?) : this(viewModel, patternId)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.PatternMarkerUpdater(patternId)
}
