/*
 * Keeps an IconTextBinding for an adapter's row, and hands its root, cast to LinearLayout, to
 * RecyclerView as the item view.
 */
package app.tts.coroutines;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.IconTextBinding;

public final class VoiceViewHolder extends RecyclerView.ViewHolder {
    public final IconTextBinding binding;

    public VoiceViewHolder(IconTextBinding iconTextBinding) {
        super((LinearLayout) iconTextBinding.root);
        this.binding = iconTextBinding;
    }
}
