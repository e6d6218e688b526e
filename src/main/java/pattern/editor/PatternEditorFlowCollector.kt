package pattern.editor

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment

/**
 * Suspends while state keeps emitting; only cancelling the caller ends it.
 */
internal suspend fun PatternEditorFragment.collectPatternEditorFlow() {
    viewModel.state.collect(PatternEditorStateCollector(this, 0))
}

/** The state collection as PatternEditorStarter launches it: a coroutine body (the continuation is not used). */
class PatternEditorFlowCollector(private val fragment: PatternEditorFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: PatternEditorFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = fragment.collectPatternEditorFlow()
}
