/*
 * Handles dialog button presses for the pattern editor, branching on kind. Kind 0 acts only when
 * the view model's current state is an EditPattern, and then launches a PatternInitializer
 * coroutine in the view model's scope with that state. Every other kind emits null on the view
 * model's event flow.
 */
package pattern.editor;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment;

public final class PatternDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PatternEditorFragment fragment;

    public PatternDialogClickListener(PatternEditorFragment patternEditorFragment, int kind) {
        this.kind = kind;
        this.fragment = patternEditorFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PatternEditorFragment patternEditorFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                KProperty[] properties = PatternEditorFragment.keys;
                PatternEditorViewModel viewModel = patternEditorFragment.getViewModel();
                EditorState editorState = (EditorState) viewModel.state.getValue();
                // A NewPattern state is ignored, so pressing this button while no stored pattern
                // is loaded does nothing.
                if (editorState instanceof EditPattern) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatternInitializer((EditPattern) editorState, viewModel, null));
                }
                return;
            }
            default: {
                KProperty[] properties = PatternEditorFragment.keys;
                // The flow has a one-slot buffer that drops the oldest event, so tryEmit succeeds
                // without suspending.
                patternEditorFragment.getViewModel().eventFlow.tryEmit(null);
                return;
            }
        }
    }
}
