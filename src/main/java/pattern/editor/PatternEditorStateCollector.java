/*
 * Collector for the pattern editor's flows, with behaviour chosen by kind. Kind 0 takes an
 * EditorState and pushes it into the UI: it turns the tile mask into a list of selected indices,
 * updates the card's free-space flag and selection, redraws the card view, and fills in the text
 * fields and switches. Any other kind takes a Long. A null Long navigates up, while a value
 * replaces any open dialog with a confirmation dialog.
 */
package pattern.editor;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.upscoot.bingoutils.PatternCard;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.upscoot.bingoutils.BingoCardView;

import app.base.fragment.ConfirmDialogListener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment;

public final class PatternEditorStateCollector implements FlowCollector {
    public final int kind;
    public final PatternEditorFragment fragment;

    public PatternEditorStateCollector(PatternEditorFragment patternEditorFragment, int kind) {
        this.kind = kind;
        this.fragment = patternEditorFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PatternEditorFragment patternEditorFragment = this.fragment;
        switch (this.kind) {
            case 0:
                EditorState editorState = (EditorState) obj;
                Intrinsics.checkNotNullParameter(editorState, "editorState");
                ArrayList arrayList = new ArrayList();
                boolean[] tileMask = editorState.getTileMask();
                int length = tileMask.length;
                // i and i2 always advance together, so each added index is the tile's position.
                // For example, the mask [false, true, true] gives [1, 2].
                int i = 0;
                int i2 = 0;
                while (i2 < length) {
                    if (tileMask[i2]) {
                        arrayList.add(Integer.valueOf(i));
                    }
                    i2++;
                    i++;
                }
                PatternCard bingoCardModel = patternEditorFragment.bingoCard;
                // Both card updates are skipped when the fragment has no card yet, but the view is
                // still handed that null card and redrawn.
                if (bingoCardModel != null) {
                    bingoCardModel.freeSpace = editorState.isFreeSpace();
                }
                PatternCard bingoCardModel2 = patternEditorFragment.bingoCard;
                if (bingoCardModel2 != null) {
                    bingoCardModel2.setSelectedCells(arrayList);
                }
                BingoCardView bingoCardView = patternEditorFragment.getBinding().cardView;
                // The card is set on the view again so that it draws the updated model.
                bingoCardView.setBingoCard(patternEditorFragment.bingoCard);
                bingoCardView.invalidate();
                patternEditorFragment.getBinding().nameInput.setText(editorState.getPatternName());
                patternEditorFragment.getBinding().excludeNumbersSwitch.setChecked(editorState.isExcludeNumbers());
                patternEditorFragment.getBinding().freeSpaceSwitch.setChecked(editorState.isFreeSpace());
                patternEditorFragment.getBinding().descriptionInput.setText(editorState.getPatternDescription());
                return Unit.INSTANCE;
            default:
                Long value = (Long) obj;
                Unit unit = Unit.INSTANCE;
                if (value == null) {
                    NavHostFragment.findNavController(patternEditorFragment).navigateUp();
                    return unit;
                }
                // Dismissing any earlier dialog first keeps at most one dialog open and referenced
                // by actionMode.
                AlertDialog dialog = patternEditorFragment.actionMode;
                if (dialog != null) {
                    dialog.dismiss();
                }
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(patternEditorFragment.requireActivity());
                builder.setTitle(2131952165);
                builder.setMessage(2131952164);
                // Confirm hands the value to ConfirmDialogListener with kind 1. Cancel uses
                // PatternDialogClickListener kind 1, which emits null on the view model's event
                // flow.
                builder.setPositiveButton(2131952168, new ConfirmDialogListener(1, patternEditorFragment, value));
                builder.setNegativeButton(2131951964, new PatternDialogClickListener(patternEditorFragment, 1));
                // show returns the dialog, which is stored so that a later emission can dismiss
                // it.
                patternEditorFragment.actionMode = builder.show();
                return unit;
        }
    }
}
