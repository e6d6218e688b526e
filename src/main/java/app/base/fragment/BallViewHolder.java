/*
 * Holds the BingoBall of one ball cell so binding needn't search the view again; construction
 * throws if that child is missing or of another type.
 */
package app.base.fragment;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import net.fenrero.bingocaller.widgets.BingoBall;
import androidx.recyclerview.widget.RecyclerView;

public final class BallViewHolder extends RecyclerView.ViewHolder {
    public final BingoBall ball;

    public BallViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131296412);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.ball = (BingoBall) findViewById;
    }
}
