/*
 * Shows stored patterns in a RecyclerView list. Each row gets a name, an optional description, a
 * mini bingo card of the pattern's cells and an optional summary of free space and excluded
 * columns. Two nullable ids drive a row's state: selectedPatternId shows the selection indicator,
 * and activePatternId swaps the play button for stop. Row taps go through PatternRowClickListener,
 * which toggles the selection and refreshes the affected rows. Button taps go through
 * PatternActionHandler, which pushes PatternEvents onto one shared flow that collectors read
 * through eventFlowView.
 */
package app.patterns;

import app.base.fragment.ClickHandler;
import app.base.fragment.ItemDiffCallback;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bindings.IconTextBinding;
import databinding.PatternRowItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.data.repository.db.PatternEntity;
import net.fenrero.bingocaller.widgets.PatternRowItem;

/**
 * Adapter populated from database entries.
 */
public final class PatternListAdapter extends ListAdapter {
    /**
     * One static instance shared by every adapter and handed to the ListAdapter superclass for
     * list diffing.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(1);

    // The selected row, if any
    public Long selectedPatternId;

    /**
     * Id of the pattern shown as running. Comparison uses null-safe equality, so a null value also
     * matches a pattern whose id is null.
     */
    public Long activePatternId;

    public final MutableSharedFlow eventFlow;

    public final MutableSharedFlow eventFlowView;

    public PatternListAdapter() {
        super(diffCallback);
        // No replay, one buffered slot and DROP_OLDEST, so tryEmit from a click does not fail or
        // suspend. Events emitted while nothing collects are not replayed later.
        MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.eventFlow = channel;
        // Both fields refer to the same flow object.
        this.eventFlowView = channel;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatternViewHolder viewHolder = (PatternViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        PatternEntity pattern = (PatternEntity) getItem(position);
        // A null item at this position throws before any view is touched.
        Intrinsics.checkNotNull(pattern);

        viewHolder.itemView.setContentDescription(pattern.getName());

        // The position is captured at bind time, and the listener refreshes that position when
        // tapped.
        viewHolder.rowItem.setOnClickListener(new PatternRowClickListener(this, pattern, position));

        boolean isSelected = Intrinsics.areEqual(this.selectedPatternId, pattern.getPatternid());
        boolean isActivePattern = Intrinsics.areEqual(this.activePatternId, pattern.getPatternid());

        viewHolder.rowItem.getBinding().selectedIndicator.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        viewHolder.rowItem.getBinding().playButton.setVisibility(isActivePattern ? View.GONE : View.VISIBLE);
        viewHolder.rowItem.getBinding().stopButton.setVisibility(isActivePattern ? View.VISIBLE : View.GONE);

        // New handlers are built on every bind, so each button acts on the pattern bound to the
        // row most recently.
        PatternActionHandler editCommand = new PatternActionHandler(0, this, pattern);
        PatternActionHandler playCommand = new PatternActionHandler(1, this, pattern);
        PatternActionHandler stopCommand = new PatternActionHandler(2, this, pattern);

        PatternRowItemBinding binding = viewHolder.rowItem.binding;
        binding.editButton.setOnClickListener(new ClickHandler(editCommand, 14));
        binding.playButton.setOnClickListener(new ClickHandler(playCommand, 15));
        binding.stopButton.setOnClickListener(new ClickHandler(stopCommand, 16));

        // Update name, description, and summary fields in the item.
        viewHolder.rowItem.getName().setText(pattern.getName());
        // Description is optional. Don't display space if blank.
        if (pattern.getDescription().length() == 0)
            viewHolder.rowItem.getDescription().setVisibility(View.GONE);
        else {
            viewHolder.rowItem.getDescription().setText(pattern.getDescription());
            viewHolder.rowItem.getDescription().setVisibility(View.VISIBLE);
        }

        // Collects the indices of true states as the card's selected cells; for example, states
        // [true, false, true] give [0, 2].
        List<Integer> selectedColumns = new ArrayList<>();
        boolean[] patternStates = pattern.getStatesAsArray();
        for (int i = 0; i < patternStates.length; i++) {
            if (patternStates[i]) {
                selectedColumns.add(i);
            }
        }
        viewHolder.bingoCard.setSelectedCells(selectedColumns);
        // freeSpace is set after the cells, directly on the shared PatternCard held by the holder.
        viewHolder.bingoCard.freeSpace = pattern.getFreeSpace();

        StringBuilder summaryBuilder = new StringBuilder();
        Resources resources = viewHolder.itemView.getResources();
        if (pattern.getFreeSpace()) {
            summaryBuilder.append(resources.getString(R.string.free_space_summary));
        }
        List<String> excludedColumns = pattern.getExcludedColumns();
        // The separator depends only on whether free-space text was added, so a free-space pattern
        // with no exclusions ends with ". ".
        if (summaryBuilder.length() > 0) {
            summaryBuilder.append(". ");
        }
        if (!excludedColumns.isEmpty()) {
            // One or two excluded columns use their own string resources; three or more fall
            // through to the joined form below.
            switch (excludedColumns.size()) {
                case 1:
                    summaryBuilder.append(resources.getString(R.string.exclusions_summary_single, excludedColumns.get(0)));
                    break;
                case 2:
                    summaryBuilder.append(resources.getString(R.string.exclusions_summary_double, excludedColumns.get(0), excludedColumns.get(1)));
                    break;
                default:
                    // All but the last column are joined, each with a leading space and a trailing
                    // comma, into the first argument. For ["B", "I", "N"], the two arguments are "
                    // B, I," and "N".
                    StringBuilder middle = new StringBuilder();
                    for (int i = 0; i < excludedColumns.size() - 1; i++) {
                        middle.append(" ").append(excludedColumns.get(i)).append(",");
                    }
                    summaryBuilder.append(resources.getString(R.string.exclusions_summary_double, middle.toString(), excludedColumns.get(excludedColumns.size() - 1)));
                    break;
            }
        }
        String summary = summaryBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(summary, "toString(...)");
        // Summary is optional. Don't display space if blank.
        if (summary.length() == 0)
            viewHolder.rowItem.getSummary().setVisibility(View.GONE);
        else {
            viewHolder.rowItem.getSummary().setText(summary);
            viewHolder.rowItem.getSummary().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pattern_row, parent, false);
        int id = R.id.rowItem;
        PatternRowItem rowItem = (PatternRowItem) ViewBindings.findChildViewById(view, R.id.rowItem);
        // A layout without rowItem fails at once, with the resource name in the message.
        if (rowItem == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        IconTextBinding iconTextBinding = new IconTextBinding((ConstraintLayout) view, rowItem);
        return new PatternViewHolder(iconTextBinding);
    }
}
