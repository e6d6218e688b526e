package pattern.editor

import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment

/**
 * Suspends, receiving each emitted event, until the calling coroutine is cancelled.
 */
internal suspend fun PatternEditorFragment.collectPatternEditorEvents() {
    viewModel.events.collect { event ->
    }
}
