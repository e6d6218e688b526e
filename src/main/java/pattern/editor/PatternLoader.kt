/*
 * Replaces the view model's mutable state with an EditPattern built from a stored pattern's
 * fields. The class wraps this load as a coroutine body that ignores its scope.
 */
package pattern.editor

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun PatternEditorViewModel.EditPatternLoader(patternId: Long?) {
    // A null id is looked up as -1. If nothing comes back, the state stays unchanged.
    val p = patternRepository.getPattern(patternId ?: -1)
    p?.apply {
        mutableState.update {
            EditPattern(this, this.freeSpace, excludeBalls, name, states, description)
        }
    }
}

/** The loader as the view model launches it: a coroutine body (the continuation is not used). */
class PatternLoader(private val viewModel: PatternEditorViewModel, private val patternId: Long?) :
    suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PatternEditorViewModel, patternId: Long?, continuation: Continuation<*>?) : this(viewModel, patternId)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.EditPatternLoader(patternId)
}
