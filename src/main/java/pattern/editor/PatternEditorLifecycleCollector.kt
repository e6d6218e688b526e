/*
 * Collects pattern editor events each time the view lifecycle reaches STARTED, and cancels the
 * collection when it drops below that state.
 */
package pattern.editor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment

internal suspend fun PatternEditorFragment.collectPatternEditorLifecycle() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectPatternEditorEvents()
    }
}
