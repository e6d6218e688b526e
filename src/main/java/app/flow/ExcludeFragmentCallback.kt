/*
 * Routes one flow's values into the screen given as target, with kind, fixed at construction,
 * deciding both casts: target to the screen's class and value to the flow's element type. A
 * pairing that does not match fails with ClassCastException on the first emission, and an
 * unhandled kind throws IllegalArgumentException at that point.
 */
package app.flow

import androidx.lifecycle.viewModelScope
import app.data.dao.SortMethod
import app.patterns.PatternSelectorViewModel
import app.patterns.PatternSortQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.data.repository.db.SettingsEntity
import net.fenrero.bingocaller.views.settings.newsettings.KeyboardShortcutsFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsPatternFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsRootFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsVoiceFragment
import app.service.flows.TtsEngine
import app.ui.bingo.ExcludeCellListener
import com.upscoot.bingoutils.getBingoCard
import net.fenrero.bingocaller.data.repository.db.GameEntity
import net.fenrero.bingocaller.views.controller.CrazyNumberDialog
import net.fenrero.bingocaller.views.exclude.ExcludeFragment
import net.fenrero.bingocaller.widgets.CrazyPicker

/**
 * A screen's collector; kind picks the screen: 2 enables the crazy number dialog's keys of the
 * last digits still callable, 3 shows the exclude screen's game (its excluded balls marked on the
 * card, a tap toggling one), 4 (the pattern selector's view model) restarts the
 * list query in a new sort order and passes the order on to the screen, 5 hands the keyboard
 * shortcuts to their list, 9 shows the pattern settings' switch (patterns in use), 10 shows the
 * settings root's debug-data switch, 11 shows the selected speech engine on the voice screen's engine row.
 */
class ExcludeFragmentCallback(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The Set<Int> cast is unchecked: only the set itself is verified, not its elements.
            2 -> @Suppress("UNCHECKED_CAST") ((target as CrazyNumberDialog).binding.picker as CrazyPicker).setEnabledNumbers(value as Set<Int>)
            3 -> {
                val fragment = target as ExcludeFragment
                val game = value as GameEntity
                val cardView = fragment.binding.toExclude
                // The shown card is kept while its ballCount equals the game's; otherwise,
                // including when no card is shown, a new card is built and only that new card gets
                // the tap listener, e.g. moving from a 75-ball to a 90-ball game replaces the
                // card.
                val card = cardView.bingoCard?.takeIf { it.ballCount == game.ballCount }
                    ?: fragment.requireContext().getBingoCard(game.ballCount).also { it.setOnClickListener(ExcludeCellListener(fragment)) }
                // Marks are set on every emission, so a reused card is updated in place with the
                // game's current excluded balls.
                card.setMarked(game.excluded)
                cardView.bingoCard = card
                cardView.invalidate()
            }
            4 -> {
                val viewModel = target as PatternSelectorViewModel
                val sort = value as SortMethod
                // Cancelling the running query first leaves only one sort query at a time; on the
                // first order the job is null and nothing is cancelled.
                viewModel.job?.cancel()
                viewModel.job = viewModel.viewModelScope.launch(block = PatternSortQuery(viewModel, sort))
                viewModel.eventFlow.emit(sort)
            }
            5 -> (target as KeyboardShortcutsFragment).shortcutsAdapter?.submitList(value as List<*>)
            9 -> (target as SettingsPatternFragment).binding.patternSwitch.setChecked((value as SettingsEntity).showPatternButton)
            10 -> (target as SettingsRootFragment).getBinding().firstSwitch.setChecked((value as SettingsEntity).provideDebugData)
            11 -> (target as SettingsVoiceFragment).getBinding().castVolume.setSummary((value as TtsEngine?)?.label ?: "")
            else -> throw IllegalArgumentException("No collector $kind")
        }
    }
}
