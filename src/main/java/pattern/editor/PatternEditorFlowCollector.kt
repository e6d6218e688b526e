package pattern.editor

import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment

/**
 * Suspends while state keeps emitting; only cancelling the caller ends it.
 */
internal suspend fun PatternEditorFragment.collectPatternEditorFlow() {
    viewModel.state.collect { state ->
    }
}
