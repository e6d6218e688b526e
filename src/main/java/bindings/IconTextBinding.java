package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Views of a pattern list row (pattern_row): the row layout and its PatternRowItem.
 */
public final class IconTextBinding implements ViewBinding {
    public final View root;
    /** rowItem */
    public final View rowItem;

    public IconTextBinding(View root, View rowItem) {
        this.root = root;
        this.rowItem = rowItem;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
