/*
 * Holds a PreferenceItemBinding so an adapter can reach the row's preference, and passes the
 * binding's root to RecyclerView as the item view.
 */
package app.tts.coroutines;

import androidx.recyclerview.widget.RecyclerView;

import bindings.PreferenceItemBinding;

public final class EngineViewHolder extends RecyclerView.ViewHolder {
    public final PreferenceItemBinding binding;

    public EngineViewHolder(PreferenceItemBinding preferenceItemBinding) {
        super(preferenceItemBinding.root);
        this.binding = preferenceItemBinding;
    }
}
