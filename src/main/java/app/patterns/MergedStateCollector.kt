/*
 * Hands each emitted value to the fragment's static showPattern as a nullable PatternEntity, so
 * null reaches showPattern as is; another type throws ClassCastException, and any mode other than
 * 0 throws IllegalArgumentException on the first emission.
 */
package app.patterns

import kotlinx.coroutines.flow.FlowCollector
import net.fenrero.bingocaller.data.repository.db.PatternEntity
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment

/**
 * Collector of the selector's merged selection and current-pattern flows. Mode 0 shows each
 * pattern (or none) as the current one.
 */
class MergedStateCollector(private val fragment: PatternSelectorFragment, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> PatternSelectorFragment.showPattern(fragment, value as PatternEntity?)
            else -> throw IllegalArgumentException("No collector of mode $mode")
        }
    }
}
