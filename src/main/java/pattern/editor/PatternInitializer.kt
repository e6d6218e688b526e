package pattern.editor

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun PatternEditorViewModel.PatternInitializer(editPattern: EditPattern) {
    // The current pattern unsets last-used and has-pattern before being saved as not current.
    if (editPattern.original.current) {
        patternRepository.updateLastUsed(-1L)
        settingsRepository.setHasPattern(false)
        // nema patterna
        analytics.set("has_pattern", "false")
    }
    // Saved disabled, the pattern leaves the list (which shows enabled patterns only).
    patternRepository.savePattern(editPattern.original.copy(current = false, enabled = false))
    eventFlow.tryEmit(null)
}

/** The removal as the editor's dialog launches it: a coroutine body (the continuation is not used). */
class PatternInitializer(private val editPattern: EditPattern, private val viewModel: PatternEditorViewModel) :
    suspend (CoroutineScope) -> Unit {
    constructor(editPattern: EditPattern, viewModel: PatternEditorViewModel, continuation: Continuation<*>?) : this(editPattern, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.PatternInitializer(editPattern)
}
