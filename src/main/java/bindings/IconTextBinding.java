/*
 * Holds a list row's root and its single child view for the ViewBinding contract. The views come
 * either from the inflate factory or from a caller that already has both.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import net.fenrero.bingocaller.R;

/**
 * Views of a list row with one child view: a pattern list row (pattern_row: the row and its
 * PatternRowItem, read as rowItem) or a TTS language or voice row (tts_list_item: the row and its
 * SimplePreference, read as preference).
 */
public final class IconTextBinding implements ViewBinding {
    public final View root;
    public final View rowItem;
    public final View preference;

    /**
     * The one child is stored under both rowItem and preference, so either field reaches the same
     * view, whichever layout it came from.
     */
    public IconTextBinding(View root, View child) {
        this.root = root;
        this.rowItem = child;
        this.preference = child;
    }

    /** Inflates a TTS language or voice row. */
    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the row is not added to parent here; parent only supplies the
        // layout params for the inflated root.
        View root = inflater.inflate(R.layout.tts_list_item, parent, false);
        return new IconTextBinding(root, root.findViewById(R.id.preference));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
