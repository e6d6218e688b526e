package pattern.editor

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment

/**
 * Suspends, receiving each emitted event, until the calling coroutine is cancelled.
 */
internal suspend fun PatternEditorFragment.collectPatternEditorEvents() {
    viewModel.events.collect(PatternEditorStateCollector(this, 1))
}

/** The event collection as PatternEditorStarter launches it: a coroutine body (the continuation is not used). */
class PatternEditorStateCollector2(private val fragment: PatternEditorFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: PatternEditorFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = fragment.collectPatternEditorEvents()
}
