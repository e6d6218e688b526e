package com.upscoot.bingoutils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the bingo card library's card model (com.upscoot.bingoutils, not served here),
 * written from the app's callers: the board of every ball of a game. A 75-ball board has five
 * columns B I N G O of fifteen balls each (1-15 under B, 16-30 under I, ...); any other ball count
 * is laid out ten to a row (1-10, 11-20, ...), the last row padded with blank cells. Balls are
 * marked (called) and excluded (ignored) by number; BingoCardView draws the card and reports taps
 * to the card's listener. Parcelable so a screen can keep it across re-creation (the listener is
 * not kept).
 */
public class BingoCard implements Parcelable {
    static final int[] COLUMN_COLORS = {
            0xFF1E88E5, // B blue
            0xFFE53935, // I red
            0xFF8E24AA, // N purple
            0xFF43A047, // G green
            0xFFF4511E, // O deep orange
    };
    static final String[] LETTERS = {"B", "I", "N", "G", "O"};

    /** The cells, row by row from the top left. */
    public final List<BingoCell> cells;

    private final int ballCount;
    private final int columns;
    private final int rows;
    private final boolean interactive;
    private BingoCellListener listener;

    /** A board of {@code ballCount} balls. */
    public BingoCard(int ballCount) {
        this(Math.max(ballCount, 0), ballCount == 75 ? 5 : 10,
                ballCount == 75 ? 15 : (Math.max(ballCount, 0) + 9) / 10, true);
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                int position = r * columns + c;
                if (ballCount == 75) {
                    cells.add(new BingoCell(position, c * 15 + r + 1, LETTERS[c] + "-", COLUMN_COLORS[c], true));
                } else {
                    int number = position + 1;
                    boolean real = number <= ballCount;
                    cells.add(new BingoCell(position, real ? number : 0, "",
                            COLUMN_COLORS[(position / 10) % COLUMN_COLORS.length], real));
                }
            }
        }
    }

    /** For subclasses: an empty grid whose cells the subclass adds. */
    protected BingoCard(int ballCount, int columns, int rows, boolean interactive) {
        this.ballCount = ballCount;
        this.columns = columns;
        this.rows = rows;
        this.interactive = interactive;
        this.cells = new ArrayList<>(columns * rows);
    }

    public int getBallCount() {
        return ballCount;
    }

    int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    /** Whether BingoCardView reports taps on this card (else touches pass through to the parent). */
    boolean isInteractive() {
        return interactive;
    }

    /** Letters drawn above the columns, or null for none. */
    String[] getHeaders() {
        return ballCount == 75 ? LETTERS : null;
    }

    public BingoCellListener getListener() {
        return listener;
    }

    public void setListener(BingoCellListener listener) {
        this.listener = listener;
    }

    /** Same as setListener (the home screen's name for it). */
    public void setOnClickListener(BingoCellListener listener) {
        setListener(listener);
    }

    /** The cell of ball {@code ball} (1-based), or null when the card has none. */
    public BingoCell getEntryFor(int ball) {
        for (BingoCell cell : cells) {
            if (cell.isDrawn() && cell.getNumber() == ball) return cell;
        }
        return null;
    }

    /** Marks exactly these balls (and unmarks the rest). */
    public void setMarked(List<Integer> balls) {
        Set<Integer> keys = keys(balls);
        for (BingoCell cell : cells) cell.marked = keys.contains(keyOf(cell));
    }

    /** Excludes exactly these balls (and clears the rest). */
    public void setExcluded(List<Integer> balls) {
        Set<Integer> keys = keys(balls);
        for (BingoCell cell : cells) cell.excluded = keys.contains(keyOf(cell));
    }

    /** What setMarked and setExcluded match a cell by: its ball number here. */
    protected int keyOf(BingoCell cell) {
        return cell.isDrawn() && cell.getNumber() > 0 ? cell.getNumber() : Integer.MIN_VALUE;
    }

    /** Whether the cell is drawn as part of a pattern. */
    boolean isActive(BingoCell cell) {
        return cell.selected;
    }

    /** Text drawn in the cell. */
    String textOf(BingoCell cell) {
        return cell.text;
    }

    static Set<Integer> keys(Collection<Integer> values) {
        return values == null ? Collections.emptySet() : new HashSet<>(values);
    }

    // --- Parcelable: the kind and size, then the cell states ---

    private static final int KIND_BOARD = 0;
    private static final int KIND_PATTERN = 1;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        boolean pattern = this instanceof PatternCard;
        dest.writeInt(pattern ? KIND_PATTERN : KIND_BOARD);
        dest.writeInt(ballCount);
        dest.writeInt(interactive ? 1 : 0);
        dest.writeInt(pattern && ((PatternCard) this).freeSpace ? 1 : 0);
        dest.writeInt(cells.size());
        for (BingoCell cell : cells) {
            dest.writeInt((cell.marked ? 1 : 0) | (cell.excluded ? 2 : 0) | (cell.selected ? 4 : 0));
        }
    }

    public static final Creator<BingoCard> CREATOR = new Creator<BingoCard>() {
        @Override
        public BingoCard createFromParcel(Parcel in) {
            int kind = in.readInt();
            int ballCount = in.readInt();
            boolean interactive = in.readInt() != 0;
            boolean freeSpace = in.readInt() != 0;
            BingoCard card;
            if (kind == KIND_PATTERN) {
                PatternCard patternCard = new PatternCard(null, interactive);
                patternCard.freeSpace = freeSpace;
                card = patternCard;
            } else {
                card = new BingoCard(ballCount);
            }
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                int state = in.readInt();
                if (i >= card.cells.size()) continue;
                BingoCell cell = card.cells.get(i);
                cell.marked = (state & 1) != 0;
                cell.excluded = (state & 2) != 0;
                cell.selected = (state & 4) != 0;
            }
            return card;
        }

        @Override
        public BingoCard[] newArray(int size) {
            return new BingoCard[size];
        }
    };
}
