package com.upscoot.bingoutils;

import android.content.Context;

import java.util.List;
import java.util.Set;

/**
 * Stand-in for the bingo card library's pattern card (com.upscoot.bingoutils, not served here),
 * written from the app's callers: a 5x5 B I N G O grid without numbers whose cells are on or off
 * (selected = part of the winning pattern), with the centre cell as the free space. Cells are
 * addressed by position 0-24, row by row. An interactive card (the pattern editor's) reports taps
 * to its listener; the previews are not interactive, so touches reach their parent.
 */
public class PatternCard extends BingoCard {
    static final int SIZE = 5;
    static final int FREE_SPACE_POSITION = 12;

    /** Whether the centre cell is a free space (drawn on, labelled FREE). */
    public boolean freeSpace;

    public PatternCard(Context context, boolean interactive) {
        super(0, SIZE, SIZE, interactive);
        for (int position = 0; position < SIZE * SIZE; position++) {
            int column = position % SIZE;
            cells.add(new BingoCell(position, 0, "", COLUMN_COLORS[column], true));
        }
    }

    /** Puts exactly these cell positions in the pattern. */
    public void setSelectedCells(List<Integer> positions) {
        Set<Integer> keys = keys(positions);
        for (BingoCell cell : cells) cell.selected = keys.contains(cell.getPosition());
    }

    /** On a pattern card the marked cells are the pattern's: same as setSelectedCells. */
    @Override
    public void setMarked(List<Integer> positions) {
        setSelectedCells(positions);
    }

    @Override
    String[] getHeaders() {
        return LETTERS;
    }

    @Override
    protected int keyOf(BingoCell cell) {
        return cell.getPosition();
    }

    @Override
    boolean isActive(BingoCell cell) {
        return cell.selected || (freeSpace && cell.getPosition() == FREE_SPACE_POSITION);
    }

    @Override
    String textOf(BingoCell cell) {
        return freeSpace && cell.getPosition() == FREE_SPACE_POSITION ? "FREE" : "";
    }
}
