package app.patterns;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.IconTextBinding;
import cards.BingoCardModel;

import net.fenrero.bingocaller.widgets.PatternRowItem;

import recycler.ItemViewHolder;
import runtime.Intrinsics;

/**
 * Each holder owns one BingoCardModel attached to its row's pattern view. Later binds only change
 * that model's cells and free space.
 */
public final class PatternViewHolder extends ItemViewHolder {
    public final BingoCardModel bingoCard;
    public final PatternRowItem rowItem;

    public PatternViewHolder(IconTextBinding iconTextBinding) {
        super((ConstraintLayout) iconTextBinding.root);
        PatternRowItem item = (PatternRowItem) iconTextBinding.rowItem;
        this.rowItem = item;
        // The card model is built from the row item's own context.
        Context context = item.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        BingoCardModel bingoCardModel = new BingoCardModel(context, false);
        this.bingoCard = bingoCardModel;
        item.getPattern().setBingoCard(bingoCardModel);
    }
}
