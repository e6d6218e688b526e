package com.upscoot.bingoutils;

/**
 * Stand-in for the bingo card library's cell (com.upscoot.bingoutils, not served here): one square
 * of a BingoCard, written from the app's callers. A board cell carries a ball number (its text);
 * a pattern cell has no number. Its state is marked (called), excluded (ignored) and, on a
 * pattern card, selected (part of the pattern).
 */
public class BingoCell {
    /** The ball number as shown, or "" for a cell without a number. */
    public final String text;
    /** Marked off: a called ball on the board (an excluded ball on the exclude screen). */
    public boolean marked;
    /** Part of the pattern (pattern cards); the pattern editor toggles it on tap. */
    public boolean selected;

    private final int position;
    private final int number;
    private final String prefix;
    private final int color;
    private final boolean drawn;
    boolean excluded;

    BingoCell(int position, int number, String prefix, int color, boolean drawn) {
        this.position = position;
        this.number = number;
        this.prefix = prefix;
        this.color = color;
        this.drawn = drawn;
        this.text = number > 0 ? Integer.toString(number) : "";
    }

    /** Index of the cell in the card's grid, row by row from the top left. */
    public int getPosition() {
        return position;
    }

    /** The ball number, or 0 for a cell without one. */
    public int getNumber() {
        return number;
    }

    /** The ball number as text (same as {@link #text}). */
    public String getBall() {
        return text;
    }

    /** The column letter with a dash ("B-") on a 75-ball card, else "". */
    public String getPrefix() {
        return prefix;
    }

    /** Prefix and number, e.g. "B-12", for logs and labels. */
    public String getLabel() {
        return prefix + text;
    }

    /** The ball colour of the cell's column. */
    public int getColor() {
        return color;
    }

    /** False for the blank cells that pad the last row of a board. */
    public boolean isDrawn() {
        return drawn;
    }

    public boolean isMarked() {
        return marked;
    }

    public boolean isExcluded() {
        return excluded;
    }
}
