/*
 * Handles a tap on a pattern row by toggling the adapter's selectedPatternId between this row's
 * pattern id and null. When the selection moves from another row, it looks up that row's index in
 * the adapter's current list and notifies it, so the old indicator is hidden. In every case it
 * then notifies the tapped row's bind-time position, so the indicator is redrawn there.
 */
package app.patterns;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import net.fenrero.bingocaller.data.repository.db.PatternEntity;

import kotlin.jvm.internal.Intrinsics;

public final class PatternRowClickListener implements View.OnClickListener {
    public final PatternListAdapter adapter;
    public final PatternEntity pattern;
    /**
     * The adapter position at bind time, used for the final refresh.
     */
    public final int position;

    public PatternRowClickListener(PatternListAdapter patternListAdapter, PatternEntity patternEntity, int i) {
        this.adapter = patternListAdapter;
        this.pattern = patternEntity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        PatternListAdapter patternListAdapter = this.adapter;
        Long previousId = patternListAdapter.selectedPatternId;
        PatternEntity patternEntity = this.pattern;
        // Tapping the row that is already selected clears the selection. For example, with 7
        // selected, tapping pattern 7 sets the field to null.
        if (Intrinsics.areEqual(patternEntity.getPatternid(), previousId)) {
            patternListAdapter.selectedPatternId = null;
        } else {
            patternListAdapter.selectedPatternId = patternEntity.getPatternid();
            if (previousId != null) {
                // Refresh the row that was selected before.
                List currentList = patternListAdapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                Iterator it = currentList.iterator();
                // Linear search for the index of the pattern with the previous id. If no item
                // matches, i ends as -1 and that value is passed on as is.
                int i = 0;
                while (true) {
                    if (it.hasNext()) {
                        if (Intrinsics.areEqual(((PatternEntity) it.next()).getPatternid(), previousId)) {
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        i = -1;
                        break;
                    }
                }
                patternListAdapter.notifyItemChanged(i);
            }
        }
        // Runs for both the select and the deselect branch, so the tapped row always rebinds.
        patternListAdapter.notifyItemChanged(this.position);
    }
}
