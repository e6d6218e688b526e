/*
 * One click listener class serves several buttons of the pattern selector screen, and the id given
 * at construction selects the behaviour. Id 0 navigates up and id 1 launches a
 * PatternAbsenceReporter coroutine in the view model's scope. Id 2 navigates to a fixed
 * destination through the safe-navigation helper. Any other id opens a popup menu anchored on the
 * clicked view, whose item clicks go back to the fragment through MenuItemListener.
 */
package app.patterns;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import listeners.MenuItemListener;
import navigation.NavExtensions;

import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment;

public final class PatternSelectorClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; values other than 0, 1 and 2 all open the popup menu.
     */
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
                KProperty[] properties = PatternSelectorFragment.delegatedProperties;
                // Uses the NavController that owns the fragment, so this pops the selector's own
                // destination.
                NavHostFragment.findNavController(patternSelectorFragment).navigateUp();
                return;
            }
            case 1: {
                KProperty[] properties = PatternSelectorFragment.delegatedProperties;
                PatternSelectorViewModel viewModel = patternSelectorFragment.getViewModel();
                // The report runs in a coroutine of the view model's scope, launched from the
                // click.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatternAbsenceReporter(viewModel));
                return;
            }
            case 2: {
                KProperty[] properties = PatternSelectorFragment.delegatedProperties;
                // Navigates through NavExtensions.navigateSafe rather than directly on the
                // NavController.
                NavExtensions.navigateSafe(NavHostFragment.findNavController(patternSelectorFragment), 2131296326);
                return;
            }
            default: {
                KProperty[] properties = PatternSelectorFragment.delegatedProperties;
                // Only this branch needs the view, because it is the popup's anchor; a null view
                // throws here.
                Intrinsics.checkNotNull(view);
                Context requireContext = patternSelectorFragment.requireContext();
                PopupMenu popupMenu = new PopupMenu(requireContext, view);
                SupportMenuInflater inflater = new SupportMenuInflater(requireContext);
                Menu menu = popupMenu.getMenu();
                inflater.inflate(R.menu.popup_buttons, menu);
                // Menu item clicks are forwarded to the fragment through a MenuItemListener.
                popupMenu.setOnMenuItemClickListener(new MenuItemListener(patternSelectorFragment, 19));
                popupMenu.show();
                return;
            }
        }
    }
}
