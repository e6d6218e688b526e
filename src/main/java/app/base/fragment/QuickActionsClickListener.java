package app.base.fragment;

import android.view.View;

import net.fenrero.bingocaller.views.controller.QuickActionsFragment;

/**
 * Kind 0 navigates no matter which view was clicked. Every other kind dispatches on the clicked
 * view's ID.
 */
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
                l5.b_2.x(this.fragment, 2131296339);
                break;
            default:
                i4.j_2.e(view, "v");
                int id = view.getId();
                QuickActionsFragment quickActionsFragment = this.fragment;
                if (id == 2131296874) {
                    BingoViewModel bingoViewModel = (BingoViewModel) quickActionsFragment.viewModel.getValue();
                    // The event is emitted before dismiss is called, while the fragment is still
                    // shown.
                    bingoViewModel.actionEvents.c(U3.u_2.a);
                    quickActionsFragment.dismiss();
                } else if (id == 2131296614) {
                    l5.b_2.x(quickActionsFragment, 2131296338);
                } else if (id == 2131296940) {
                    // This ID leads to the same destination as kind 0.
                    l5.b_2.x(quickActionsFragment, 2131296339);
                } else if (id == 2131296544) {
                    l5.b_2.x(quickActionsFragment, 2131296337);
                }
                break;
        }
    }
}
