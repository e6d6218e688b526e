package app.patterns;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Z_2;

import listeners.MenuItemListener;
import menu.MenuInflaterCompat;
import menuimpl.MenuBuilder;
import menuimpl.MenuPopupHelper;
import nav.FragmentNav;
import navigation.NavExtensions;

import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment;

import popup.PopupMenu;
import reflect.Property;
import runtime.Intrinsics;
import tasks.CoroutineLauncher;

/**
 * One listener class serves several selector buttons. Id 0 navigates up, 1 launches
 * PatternAbsenceReporter, 2 navigates to a fixed destination, and any other id opens the popup
 * menu.
 */
public final class PatternSelectorClickListener implements View.OnClickListener {
    public final int id;
    public final PatternSelectorFragment fragment;

    public PatternSelectorClickListener(PatternSelectorFragment patternSelectorFragment, int i) {
        this.id = i;
        this.fragment = patternSelectorFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        PatternSelectorFragment patternSelectorFragment = this.fragment;
        switch (i) {
            case 0: {
                Property[] properties = PatternSelectorFragment.bindingProperties;
                FragmentNav.findNavController(patternSelectorFragment).navigateUp();
                return;
            }
            case 1: {
                Property[] properties = PatternSelectorFragment.bindingProperties;
                PatternSelectorViewModel viewModel = patternSelectorFragment.getViewModel();
                // The report runs in a coroutine for the view model, started through
                // CoroutineLauncher from the click.
                CoroutineLauncher.launch(Z_2.f(viewModel), null, new PatternAbsenceReporter(viewModel, null), 3);
                return;
            }
            case 2: {
                Property[] properties = PatternSelectorFragment.bindingProperties;
                NavExtensions.navigateSafe(FragmentNav.findNavController(patternSelectorFragment), 2131296326);
                return;
            }
            default: {
                Property[] properties = PatternSelectorFragment.bindingProperties;
                // The popup is anchored to the clicked view, so a null view fails here.
                Intrinsics.checkNotNull(view);
                Context requireContext = patternSelectorFragment.requireContext();
                PopupMenu popupMenu = new PopupMenu(requireContext, view);
                MenuInflaterCompat inflater = new MenuInflaterCompat(requireContext);
                MenuBuilder menu = (MenuBuilder) popupMenu.menu;
                inflater.inflate(R.menu.popup_buttons, menu);
                popupMenu.itemClickListener = new MenuItemListener(patternSelectorFragment, 19);
                MenuPopupHelper popupHelper = (MenuPopupHelper) popupMenu.popupHelper;
                // A popup that is already showing is left alone. Showing one without an anchor
                // throws instead.
                if (!popupHelper.isShowing()) {
                    if (popupHelper.anchorView != null) {
                        popupHelper.showPopup(0, 0, false, false);
                    } else {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                }
                return;
            }
        }
    }
}
