package app.base.fragment;

import android.content.DialogInterface;

import bingocard.BingoCell;

import net.fenrero.bingocaller.views.controller.HomeFragment;
import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment;

import pattern.editor.PatternEditorViewModel;
import pattern.editor.PatternMarkerUpdater;

/**
 * For kind 0, source must be a BingoCell and extra a HomeFragment. For any other kind, source must
 * be a PatternEditorFragment and extra a Long. Other types throw ClassCastException.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object source;
    public final Object extra;

    public ConfirmDialogListener(int kind, Object source, Object extra) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                o4.c_2[] kPropertyArr = HomeFragment.propertyRefs;
                BingoCell bingoCell = (BingoCell) this.source;
                String text = bingoCell.text;
                i4.j_2.d(text, "getText(...)");
                // The cell text must be a plain integer, otherwise NumberFormatException is thrown
                // before any job starts.
                int parseInt = Integer.parseInt(text);
                boolean z3 = bingoCell.marked;
                HomeFragment homeFragment = (HomeFragment) this.extra;
                // A marked cell starts SetNumberJob and an unmarked one starts ConfigUpdater. Both
                // receive the same parsed number.
                if (z3) {
                    BingoViewModel viewModel = homeFragment.getViewModel();
                    t4.p.k(androidx.lifecycle.Z_2.f(viewModel), null, new SetNumberJob(viewModel, parseInt, null), 3);
                    return;
                } else {
                    BingoViewModel viewModel2 = homeFragment.getViewModel();
                    t4.p.k(androidx.lifecycle.Z_2.f(viewModel2), null, new ConfigUpdater(viewModel2, parseInt, null), 3);
                    return;
                }
            default:
                o4.c_2[] kPropertyArr2 = PatternEditorFragment.propertyRefs;
                PatternEditorViewModel viewModel3 = ((PatternEditorFragment) this.source).getViewModel();
                // Unboxing a null extra here would throw NullPointerException.
                long longValue = (Long) this.extra;
                t4.p.k(androidx.lifecycle.Z_2.f(viewModel3), null, new PatternMarkerUpdater(viewModel3, longValue, null), 3);
                return;
        }
    }
}
