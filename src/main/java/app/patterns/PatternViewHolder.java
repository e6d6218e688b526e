/*
 * Holds one pattern row's views for PatternListAdapter. It wraps the inflated row and keeps its
 * PatternRowItem. It creates a PatternCard and attaches it to the row's pattern view, so
 * onBindViewHolder can change cells and free space on the card without creating a new one on each
 * bind.
 */
package app.patterns;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.IconTextBinding;
import com.upscoot.bingoutils.PatternCard;

import net.fenrero.bingocaller.widgets.PatternRowItem;

import kotlin.jvm.internal.Intrinsics;

public final class PatternViewHolder extends RecyclerView.ViewHolder {
    public final PatternCard bingoCard;
    public final PatternRowItem rowItem;

    public PatternViewHolder(IconTextBinding iconTextBinding) {
        super((ConstraintLayout) iconTextBinding.root);
        PatternRowItem item = (PatternRowItem) iconTextBinding.rowItem;
        this.rowItem = item;
        Context context = item.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Built once per holder and reused across binds; the adapter mutates it on each bind.
        PatternCard bingoCardModel = new PatternCard(context, false);
        this.bingoCard = bingoCardModel;
        // Connects the card to the row's pattern view, so later updates to bingoCard appear in
        // that view.
        item.getPattern().setBingoCard(bingoCardModel);
    }
}
