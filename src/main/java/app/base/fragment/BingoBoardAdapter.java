/*
 * Shows ball numbers as BingoBall cells in a RecyclerView; each item is an Integer, diffed by
 * value with ITEM_CALLBACK mode 0. Binding derives the column from blocks of fifteen, then sets
 * the text, an optional letter prefix, a click listener and the color. is75 and showPrefix are
 * read at bind time, so a change shows only on cells bound afterwards.
 */
package app.base.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import net.fenrero.bingocaller.widgets.BingoBall;
import timber.log.Timber;

public final class BingoBoardAdapter extends ListAdapter {
    public static final ItemDiffCallback ITEM_CALLBACK = new ItemDiffCallback(0);
    /**
     * Color resource ids in the same column order as letters, used only when is75 is set.
     */
    public final int[] colors = {2131099707, 2131099709, 2131099710, 2131099708, 2131099711};
    /**
     * The trailing newline puts each letter on its own line above the number.
     */
    public final String[] letters = {"B\n", "I\n", "N\n", "G\n", "O\n"};
    /**
     * Resolved once from the first bound ball's context, then reused for every cell while is75 is
     * off.
     */
    public Integer cachedColor;
    public boolean is75;
    public boolean errorReported;
    public boolean showPrefix;

    public BingoBoardAdapter() {
        super(ITEM_CALLBACK);
    }

    @Override
    public final void submitList(List list) {
        // Copied first because ListAdapter ignores a list that is the same instance as its current
        // one, so a list mutated and resubmitted by the caller would never be diffed.
        super.submitList(CollectionsKt.toList((Iterable) list));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String str;
        BallViewHolder ballViewHolder = (BallViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(ballViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNull(item);
        int intValue = ((Number) item).intValue();
        int offset = intValue - 1;
        // Column index: 1 to 15 give 0, 16 gives 1, 75 gives 4 and 76 gives 5; 0 gives offset -1,
        // which truncates to 0 here and is moved to -1 below.
        int floorDiv = offset / 15;
        // Round toward negative infinity when the offset is negative
        if ((offset ^ 15) < 0 && floorDiv * 15 != offset) {
            floorDiv--;
        }
        if (this.showPrefix) {
            String orNull = (String) ArraysKt.getOrNull(this.letters, floorDiv);
            if (orNull == null) {
                // Reported once per adapter; after that, bad cells just show the bare number, as
                // this one does too.
                if (!this.errorReported) {
                    Timber.e("Cell error");
                    FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                    boolean prefixShown = this.showPrefix;
                    boolean seventyFiveBall = this.is75;
                    StringBuilder sb = new StringBuilder("Cell was out of bounds! Number: ");
                    sb.append(intValue);
                    sb.append(", position: ");
                    sb.append(position);
                    sb.append(", colorLetterIndex: ");
                    sb.append(floorDiv);
                    sb.append(", _showPrefix: ");
                    sb.append(prefixShown);
                    sb.append(", _is75: ");
                    sb.append(seventyFiveBall);
                    String sb2 = sb.toString();
                    instance.log(sb2);
                    FirebaseCrashlytics.getInstance().recordException(new IndexOutOfBoundsException("This was not fatal."));
                    this.errorReported = true;
                }
                str = "";
            } else {
                str = orNull;
            }
        } else {
            str = "";
        }
        // Uses the default locale, so %d may print that locale's digits; the same text becomes the
        // content description for screen readers.
        String format = String.format(Locale.getDefault(), "%s%d", Arrays.copyOf(new Object[]{str, Integer.valueOf(intValue)}, 2));
        BingoBall bingoBall = ballViewHolder.ball;
        bingoBall.setText(format);
        // Mode 0 only requests a fresh layout of this item's view.
        bingoBall.setOnClickListener(new ClickHandler((Object) ballViewHolder, 0));
        ballViewHolder.itemView.setContentDescription(format);
        if (this.is75) {
            Context context = bingoBall.getContext();
            // Clamped so -1 takes the first color and 5 or more the last.
            int clamp = RangesKt.coerceIn(floorDiv, 0, 4);
            int[] colorIds = this.colors;
            bingoBall.setColor(ContextCompat.getColor(context, colorIds[clamp]));
            return;
        }
        if (this.cachedColor == null) {
            this.cachedColor = ContextCompat.getColor(bingoBall.getContext(), 2131099682);
        }
        Integer num = this.cachedColor;
        bingoBall.setColor(num != null ? num.intValue() : -16776961);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492909, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new BallViewHolder(inflate);
    }
}
