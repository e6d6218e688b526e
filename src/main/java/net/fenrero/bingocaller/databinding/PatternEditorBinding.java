/*
 * Holds the pattern editor's views in final fields, each set once by the constructor, so screen
 * code can reach every view through one object. getRoot hands the CoordinatorLayout to whatever
 * attaches or inflates the binding.
 */
package net.fenrero.bingocaller.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.upscoot.bingoutils.BingoCardView;

/**
 * Views of the pattern editor layout (pattern_editor), bound by PatternEditorBindingFunction.
 */
public final class PatternEditorBinding implements ViewBinding {
    /**
     * The layout's top view, which getRoot returns to the fragment or activity that shows the
     * editor.
     */
    public final CoordinatorLayout root;
    /** bingo_card: the pattern's cells, toggled by a tap. */
    public final BingoCardView cardView;
    /** delete_button: removes the pattern being edited. */
    public final MaterialButton deleteButton;
    public final MaterialSwitch excludeNumbersSwitch;
    public final MaterialSwitch freeSpaceSwitch;
    /** pattern_description */
    public final TextInputEditText descriptionInput;
    /** pattern_name */
    public final TextInputEditText nameInput;
    public final MaterialButton saveButton;
    /** top_app_bar */
    public final MaterialToolbar toolbar;

    /**
     * Arguments must come in field order, and several neighbouring ones share a type. Both
     * switches are MaterialSwitch, both inputs are TextInputEditText, and deleteButton and
     * saveButton are both MaterialButton. Swapping any such pair still compiles but wires the
     * wrong view.
     */
    public PatternEditorBinding(CoordinatorLayout root, BingoCardView cardView, MaterialButton deleteButton, MaterialSwitch excludeNumbersSwitch, MaterialSwitch freeSpaceSwitch, TextInputEditText descriptionInput, TextInputEditText nameInput, MaterialButton saveButton, MaterialToolbar toolbar) {
        this.root = root;
        this.cardView = cardView;
        this.deleteButton = deleteButton;
        this.excludeNumbersSwitch = excludeNumbersSwitch;
        this.freeSpaceSwitch = freeSpaceSwitch;
        this.descriptionInput = descriptionInput;
        this.nameInput = nameInput;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        // The same root instance is returned on every call, since the field is final.
        return root;
    }
}
