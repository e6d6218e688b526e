/*
 * Dialog click handler whose kind picks one of two confirm actions. Each action starts a coroutine
 * in a view model's scope, so the work goes on after the dialog closes. What source and extra hold
 * depends on kind, and the casts throw ClassCastException if a caller pairs them wrongly.
 */
package app.base.fragment;

import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import android.content.DialogInterface;

import com.upscoot.bingoutils.BingoCell;

import net.fenrero.bingocaller.views.controller.HomeFragment;
import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment;

import pattern.editor.PatternEditorViewModel;
import pattern.editor.PatternMarkerUpdater;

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
        // The clicked button index is not read, so any button that uses this listener runs the
        // action.
        switch (this.kind) {
            case 0:
                KProperty[] kPropertyArr = HomeFragment.propertyRefs;
                // For kind 0, source must be a BingoCell and extra the HomeFragment that shows it.
                BingoCell bingoCell = (BingoCell) this.source;
                String text = bingoCell.text;
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                // The cell text must be a plain integer; Integer.parseInt throws
                // NumberFormatException otherwise, for example when the text is empty.
                int parseInt = Integer.parseInt(text);
                boolean z3 = bingoCell.marked;
                HomeFragment homeFragment = (HomeFragment) this.extra;
                // The cell's current marked flag chooses the job: a marked cell runs SetNumberJob
                // and an unmarked one runs ConfigUpdater, and both get the parsed number.
                if (z3) {
                    BingoViewModel viewModel = homeFragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetNumberJob(viewModel, parseInt));
                    return;
                } else {
                    BingoViewModel viewModel2 = homeFragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfigUpdater(viewModel2, parseInt));
                    return;
                }
            default:
                KProperty[] kPropertyArr2 = PatternEditorFragment.propertyRefs;
                // Any other kind expects source to be a PatternEditorFragment and extra a boxed
                // Long; a null extra throws NullPointerException on unboxing.
                PatternEditorViewModel viewModel3 = ((PatternEditorFragment) this.source).getViewModel();
                long longValue = (Long) this.extra;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatternMarkerUpdater(viewModel3, longValue, null));
                return;
        }
    }
}
