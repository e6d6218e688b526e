/*
 * Click handler for the quick actions sheet. Kind 0 always navigates to one destination, and any
 * other kind dispatches on the clicked view's ID. Only the branch that emits to dropFlow also
 * dismisses the sheet.
 */
package app.base.fragment;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import net.fenrero.bingocaller.views.controller.QuickActionsFragment;

public final class QuickActionsClickListener implements View.OnClickListener {
    public final int kind;
    public final QuickActionsFragment fragment;

    public QuickActionsClickListener(QuickActionsFragment quickActionsFragment, int kind) {
        this.kind = kind;
        this.fragment = quickActionsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FragmentKt.findNavController(this.fragment).navigate(2131296339);
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                int id = view.getId();
                QuickActionsFragment quickActionsFragment = this.fragment;
                if (id == 2131296874) {
                    BingoViewModel bingoViewModel = (BingoViewModel) quickActionsFragment.viewModel.getValue();
                    // tryEmit does not suspend: if the flow cannot take the value right away it
                    // returns false and the signal is lost, and the sheet is dismissed anyway.
                    bingoViewModel.dropFlow.tryEmit(Unit.INSTANCE);
                    quickActionsFragment.dismiss();
                } else if (id == 2131296614) {
                    FragmentKt.findNavController(quickActionsFragment).navigate(2131296338);
                } else if (id == 2131296940) {
                    // The same destination as kind 0, reached here through its button ID.
                    FragmentKt.findNavController(quickActionsFragment).navigate(2131296339);
                } else if (id == 2131296544) {
                    FragmentKt.findNavController(quickActionsFragment).navigate(2131296337);
                }
                // An ID that matches none of the four cases does nothing.
                break;
        }
    }
}
