/*
 * Toggles the selected flag of a tapped card cell in the pattern editor, then redraws the card
 * view.
 */
package pattern.editor;

import com.upscoot.bingoutils.BingoCell;
import com.upscoot.bingoutils.BingoCellListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment;

public final class CellClickListener implements BingoCellListener {
    public final PatternEditorFragment fragment;

    public CellClickListener(PatternEditorFragment patternEditorFragment) {
        this.fragment = patternEditorFragment;
    }

    @Override
    public final void onCellClick(BingoCell bingoCell) {
        Intrinsics.checkNotNullParameter(bingoCell, "cell");
        // The selection lives on the cell object itself, and the save handler later copies these
        // flags from the card's cells.
        bingoCell.selected = !bingoCell.selected;
        KProperty[] properties = PatternEditorFragment.keys;
        // Flipping the flag does not redraw the view by itself, so the view is invalidated.
        this.fragment.getBinding().cardView.invalidate();
    }
}
