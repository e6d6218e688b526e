/*
 * Renders flow values onto QuickActionsFragment's binding, with the mode fixed at construction
 * deciding how each value is cast. ObserveStateContinuation feeds it GameUpdate values, which
 * drive the switch visibility and the pattern button and row. ObservePatternContinuation feeds it
 * Boolean values for the switch's checked state.
 */
package app.base.fragment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import com.upscoot.bingoutils.PatternCard
import net.fenrero.bingocaller.views.controller.QuickActionsFragment

// Mode 0 renders a game update, any other mode sets the reverse call switch.
class QuickActionsStateCollector(
    private val fragment: QuickActionsFragment,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
    0 -> {
        // Any other value type throws ClassCastException here, so mode 0 must only be paired with
        // a flow of GameUpdate.
        val update = value as GameUpdate
        fragment.binding.reverseCallSwitch.visibility =
            if (!update.settings.reverseCallAvailable) View.GONE else View.VISIBLE
        val settings = update.settings
        // With this setting off, both the button and the row are hidden; with it on but no
        // pattern, only the row is hidden and the button keeps its last visibility.
        if (settings.showPatternButton) {
            val pattern = update.pattern
            if (pattern != null) {
                fragment.binding.patternButton.visibility = View.VISIBLE
                // The row needs all three flags; for example, a current but disabled pattern hides
                // it.
                val showRow = pattern.current && pattern.enabled && settings.hasPattern
                fragment.binding.patternRow.visibility = if (showRow) View.VISIBLE else View.GONE
                // While the row is hidden, its contents stay as they were at the last render.
                if (showRow) {
                    val name = pattern.name
                    val description = pattern.description
                    val freeSpace = pattern.freeSpace
                    // There is one Boolean per card cell, and the loop below keeps the true
                    // indices; for example, [false, true, true] gives [1, 2].
                    val states = pattern.getStatesAsArray().asList()
                    val excluded = pattern.getExcludedColumns()
                    val patternRow = fragment.binding.patternRow
                    val rowBinding = patternRow.binding
                    rowBinding.patternCard.visibility = View.VISIBLE
                    rowBinding.patternName.text = name
                    rowBinding.patternDescription.visibility =
                        if (description.isEmpty()) View.GONE else View.VISIBLE
                    rowBinding.patternDescription.text = description
                    // Indices of the cells that belong to the pattern
                    val marked = ArrayList<Int>()
                    for (index in 0 until states.size) {
                        if (states[index]) {
                            marked.add(index)
                        }
                    }
                    val card = rowBinding.patternCard
                    // The cast on the next line requires bingoCard to be a non-null PatternCard.
                    card.bingoCard?.setMarked(marked)
                    (card.bingoCard as PatternCard).freeSpace = freeSpace
                    // Redraws the card so the new marks and free space show.
                    card.invalidate()
                    val builder = StringBuilder()
                    // Builds the info text. The free-space text comes first, and ". " follows
                    // whenever the builder is non-empty, before any excluded-column text.
                    if (freeSpace) {
                        builder.append(patternRow.resources.getString(2131951791))
                    }
                    if (builder.isNotEmpty()) {
                        builder.append(". ")
                    }
                    if (excluded.isNotEmpty()) {
                        // One or two excluded columns fill a one- or two-argument string directly.
                        // With three or more, all but the last are joined into the first argument;
                        // for example, [1, 2, 3] passes " 1, 2," and 3.
                        when (excluded.size) {
                            1 -> builder.append(patternRow.resources.getString(2131951779, excluded[0]))
                            2 -> builder.append(
                                patternRow.resources.getString(2131951780, excluded[0], excluded[1])
                            )
                            else -> {
                                val leading = StringBuilder()
                                for (index in 0 until excluded.size - 1) {
                                    leading.append(" ")
                                    leading.append(excluded[index])
                                    leading.append(",")
                                }
                                builder.append(
                                    patternRow.resources.getString(
                                        2131951780,
                                        leading.toString(),
                                        excluded[excluded.size - 1]
                                    )
                                )
                            }
                        }
                    }
                    val info = builder.toString()
                    // An empty info string hides the view; this happens when there is no free
                    // space and no excluded column.
                    rowBinding.patternInfo.visibility = if (info.isEmpty()) View.GONE else View.VISIBLE
                    rowBinding.patternInfo.text = info
                }
            } else {
                fragment.binding.patternRow.visibility = View.GONE
            }
        } else {
            fragment.binding.patternButton.visibility = View.GONE
            fragment.binding.patternRow.visibility = View.GONE
        }
    }
    else -> fragment.binding.reverseCallSwitch.isChecked = value as Boolean
}
    }
}
