package com.upscoot.bingoutils;

/**
 * Stand-in for the bingo card library's cell listener (com.upscoot.bingoutils, not served here):
 * BingoCardView reports a tap on a cell with onCellSinglePress (which by default passes it on to
 * onCellClick) and a long press with onCellLongPress. Implement the ones needed.
 */
public interface BingoCellListener {
    default void onCellClick(BingoCell cell) {
    }

    default void onCellSinglePress(BingoCell cell) {
        onCellClick(cell);
    }

    default void onCellLongPress(BingoCell cell) {
    }
}
