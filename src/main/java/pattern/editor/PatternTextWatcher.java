/*
 * Text watcher that enables or disables the editor's save button after every edit. Its other two
 * callbacks do nothing.
 */
package pattern.editor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment;

public final class PatternTextWatcher implements TextWatcher {
    public final PatternEditorFragment fragment;

    public PatternTextWatcher(PatternEditorFragment patternEditorFragment) {
        this.fragment = patternEditorFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        PatternEditorFragment patternEditorFragment = this.fragment;
        View saveButton = patternEditorFragment.getBinding().saveButton;
        // Reads the name field's length rather than the edited text, so the name decides whichever
        // field this watcher is attached to. For example, 0 or 33 characters disables saving,
        // while 32 enables it.
        int length = patternEditorFragment.getBinding().nameInput.length();
        // saving needs a name of 1 to 32 characters
        saveButton.setEnabled(1 <= length && length < 33);
    }
}
