/*
 * Click handler for the editor's buttons, chosen by kind. Kind 0 and any kind other than 1 pop the
 * back stack through the nav controller. Kind 1 collects the name, description, both switches and
 * the card's cell selections from the fragment. It encodes the selections as a states string and
 * launches a PatternSaver coroutine in the view model's scope.
 */
package pattern.editor;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.upscoot.bingoutils.BingoCard;
import com.upscoot.bingoutils.BingoCell;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import net.fenrero.bingocaller.data.repository.db.PatternEntity;
import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment;

public final class PatternEditorClickListener implements View.OnClickListener {
    public final int kind;
    public final PatternEditorFragment fragment;

    public PatternEditorClickListener(PatternEditorFragment patternEditorFragment, int kind) {
        this.kind = kind;
        this.fragment = patternEditorFragment;
    }

    @Override
    public final void onClick(View view) {
        PatternEditorFragment patternEditorFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                KProperty[] properties = PatternEditorFragment.keys;
                NavHostFragment.findNavController(patternEditorFragment).navigateUp();
                return;
            }
            case 1: {
                KProperty[] properties = PatternEditorFragment.keys;
                PatternEditorViewModel viewModel = patternEditorFragment.getViewModel();
                // String.valueOf turns a null Editable into the text "null" rather than throwing.
                String name = String.valueOf(patternEditorFragment.getBinding().nameInput.getText());
                String description = String.valueOf(patternEditorFragment.getBinding().descriptionInput.getText());
                boolean freeSpace = patternEditorFragment.getBinding().freeSpaceSwitch.isChecked();
                boolean excludeNumbers = patternEditorFragment.getBinding().excludeNumbersSwitch.isChecked();
                PatternEntity.Companion companion = PatternEntity.Companion;
                BingoCard bingoCard = patternEditorFragment.bingoCard;
                // Fixed at 25 entries. With no card every tile stays false, and the card must have
                // at most 25 cells or the copy throws.
                boolean[] tiles = new boolean[25];
                if (bingoCard != null) {
                    int size = bingoCard.cells.size();
                    for (int i = 0; i < size; i++) {
                        tiles[i] = ((BingoCell) bingoCard.cells.get(i)).selected;
                    }
                }
                // PatternEntity's companion builds the states string from the mask, and that
                // string is what gets passed to the saver.
                String statesAsString = companion.getStatesAsString(tiles);
                Intrinsics.checkNotNullParameter(statesAsString, "states");
                // The save runs asynchronously in the view model scope, so this handler returns
                // before the save finishes, and the save is not tied to the fragment's lifetime.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatternSaver(viewModel, name, description, statesAsString, excludeNumbers, freeSpace, null));
                return;
            }
            default: {
                KProperty[] properties = PatternEditorFragment.keys;
                NavHostFragment.findNavController(patternEditorFragment).navigateUp();
                return;
            }
        }
    }
}
