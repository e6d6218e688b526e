/*
 * Holds the binding of one shortcut row. This lets onBindViewHolder reach the preference directly,
 * and the binding's root serves as the item view.
 */
package app.settings2;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ShortcutItemBinding;

/**
 * Holds the binding of one keyboard shortcut row.
 */
public final class ShortcutViewHolder extends RecyclerView.ViewHolder
{
    public final ShortcutItemBinding binding;

    public ShortcutViewHolder(ShortcutItemBinding shortcutItemBinding)
    {
        super(shortcutItemBinding.root);
        this.binding = shortcutItemBinding;
    }
}
