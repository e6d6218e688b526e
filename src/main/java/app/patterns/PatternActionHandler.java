/*
 * Turns a click on a pattern row's edit, play or stop button into a PatternEvent on the owning
 * PatternListAdapter's event flow. One class serves all three buttons. For each bound row the
 * adapter creates three instances that differ only in id, each holding the adapter as receiver and
 * the row's PatternEntity as argument. invoke null-checks its View argument, reads the pattern's
 * id and emits the matching action. Play and stop also clear the adapter's selected row first.
 */
package app.patterns;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.fenrero.bingocaller.data.repository.db.PatternEntity;

public final class PatternActionHandler implements Function1 {
    // Selects what invoke() does: 0 edit, 1 play, 2 stop, otherwise the callback release.
    public final int id;
    /**
     * For ids 0 to 2 this is cast to PatternListAdapter without a type check, so any other object
     * fails with a ClassCastException on click.
     */
    public final Object receiver;
    /**
     * The row's PatternEntity; its id is read when the button is clicked, not when the handler is
     * built.
     */
    public final Object argument;

    public PatternActionHandler(int id, Object receiver, Object argument) {
        this.id = id;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result;
        int i = this.id;
        Object value = this.argument;
        Object target = this.receiver;
        switch (i) {
            case 0: {
                // The View is only null-checked and cast; nothing else about it is used.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Long patternId = ((PatternEntity) value).getPatternid();
                // A pattern whose id is still null makes this throw, so no event is emitted for
                // it.
                Intrinsics.checkNotNull(patternId);
                ((PatternListAdapter) target).eventFlow.tryEmit(new PatternEvent(PatternAction.Edit, patternId.longValue()));
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                PatternListAdapter patternListAdapter = (PatternListAdapter) target;
                // Only the field changes and no row is notified here, so the selection indicator
                // updates on the next bind of that row.
                patternListAdapter.selectedPatternId = null;
                Long patternId = ((PatternEntity) value).getPatternid();
                Intrinsics.checkNotNull(patternId);
                patternListAdapter.eventFlow.tryEmit(new PatternEvent(PatternAction.Play, patternId.longValue()));
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                PatternListAdapter patternListAdapter2 = (PatternListAdapter) target;
                patternListAdapter2.selectedPatternId = null;
                Long patternId = ((PatternEntity) value).getPatternid();
                Intrinsics.checkNotNull(patternId);
                patternListAdapter2.eventFlow.tryEmit(new PatternEvent(PatternAction.Stop, patternId.longValue()));
                result = Unit.INSTANCE;
                break;
            }
            // The build merged a library's failure callback into this class here; nothing of the
            // app creates it.
            default:
                // Ids other than 0, 1 and 2 reach no emit; invoke throws with the id in the
                // message.
                throw new IllegalArgumentException("No action " + i);
        }
        return result;
    }
}
