/*
 * Forwards taps on a bingo card cell to the home fragment. Each call is tagged with whether it
 * came from a single or a long press, so callFromBoard can tell the two apart.
 */
package app.base.fragment;

import kotlin.jvm.internal.Intrinsics;
import com.upscoot.bingoutils.BingoCell;
import com.upscoot.bingoutils.BingoCellListener;

import net.fenrero.bingocaller.data.CallByBoardMethod;

import net.fenrero.bingocaller.views.controller.HomeFragment;

public final class HomeCellListener implements BingoCellListener {
    public final HomeFragment fragment;

    public HomeCellListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onCellLongPress(BingoCell bingoCell) {
        // A null cell throws here instead of reaching the fragment.
        Intrinsics.checkNotNullParameter(bingoCell, "cell");
        this.fragment.callFromBoard(bingoCell, CallByBoardMethod.LongPress);
    }

    @Override
    public final void onCellSinglePress(BingoCell bingoCell) {
        Intrinsics.checkNotNullParameter(bingoCell, "cell");
        this.fragment.callFromBoard(bingoCell, CallByBoardMethod.SinglePress);
    }
}
