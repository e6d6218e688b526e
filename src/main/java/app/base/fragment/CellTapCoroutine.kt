/*
 * Handles a tap on a bingo board cell. It reads one snapshot of the combined view model state and
 * ignores the tap unless the current board call method matches the one this instance was built
 * with. It then picks one outcome. Pattern-ignored and excluded numbers get an info dialog. With
 * confirmation on, a drawn cell opens a dialog showing its ball. Otherwise the number is marked or
 * unmarked through a coroutine launched in the view model scope.
 */
package app.base.fragment

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.upscoot.bingoutils.BingoCell
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.views.controller.HomeFragment
import net.fenrero.bingocaller.widgets.BingoBall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.data.CallByBoardMethod

internal class CellTapCoroutine(
    private val fragment: HomeFragment,
    private val method: CallByBoardMethod,
    private val cell: BingoCell
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // first() takes a single snapshot, so state changes while a dialog is open do not affect
        // this tap.
        val state = fragment.viewModel.combineStates().first()
        val settings = state.settings
        if (settings.callByBoardMethod != method) {
            return
        }
        // The cell text must parse as an integer, or toInt throws NumberFormatException.
        val n = cell.text.toInt()
        val ignoredItems = when {
            // Ignored balls count only when a pattern exists and its button is shown, and a null
            // pattern yields an empty set.
            settings.hasPattern && settings.showPatternButton -> state.pattern?.ignoredBalls ?: emptyList()
            else -> setOf()
        }.toSet()
        val exclusionSet = when {
            else -> state.game.excluded
        }.toSet()

        // Branch order matters: the pattern check wins over exclusion, and both come before
        // marking, so ignored or excluded numbers are never marked here.
        when {
            ignoredItems.contains(n) -> MaterialAlertDialogBuilder(fragment.requireActivity())
                .setTitle(R.string.board_tap_header)
                .setMessage(R.string.board_tap_pattern_ball)
                .setPositiveButton(android.R.string.ok, null).show()

            exclusionSet.contains(n) -> MaterialAlertDialogBuilder(fragment.requireActivity())
                .setTitle(R.string.board_tap_header)
                .setMessage(R.string.board_tap_excluded_ball)
                .setPositiveButton(android.R.string.ok, null).show()

            settings.callByBoardConfirm -> {
                // With confirmation on, only drawn cells open a dialog, and taps on undrawn cells
                // show nothing.
                if (cell.isDrawn) {
                    fragment.requireContext()
                    MaterialAlertDialogBuilder(fragment.requireActivity()).apply {
                        setNegativeButton(R.string.no, null)
                        val v =
                            LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.dialog_bingo_confirm, null, false)
                        // This throws if the inflated layout lacks the ball view.
                        val ball = ViewBindings.findChildViewById<BingoBall>(v, R.id.dialog_bingo_confirm_ball)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ".plus(v.resources.getResourceName(R.id.dialog_bingo_confirm_ball))
                            )
                        ball.apply {
                            setColor(cell.color)
                            text =
                                fragment.resources.getString(R.string.dialog_bingo_message, cell.prefix.replace("-", "\n"), cell.text)
                        }
                        setView(v as ConstraintLayout)
                        // The label follows the current marked state, and the listener does the
                        // actual mark or clear.
                        setPositiveButton(
                            if (cell.isMarked) R.string.dialog_bingo_clear else R.string.dialog_bingo_mark,
                            ConfirmDialogListener(0, cell, fragment)
                        )
                    }.show()
                }
            }

            // Without confirmation, a tap toggles the cell: marked cells are unmarked and others
            // are marked.
            cell.isMarked -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = UnmarkNumberCoroutine(viewModel, n))
            }

            else -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = MarkNumberCoroutine(viewModel, n))
            }
        }
    }
}
