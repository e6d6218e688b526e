/*
 * Shows the about-settings screen. Once the fragment's layout is inflated, onViewCreated looks up
 * each required child view in a fixed order and throws, naming the first one that is absent. When
 * all are found, it keeps the found preferences and the toolbar in a binding, wires toolbar
 * navigation and two action preferences, and sets the version summary.
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import androidx.viewbinding.ViewBindings;
import bindings.AboutSettingsBinding;

import app.base.fragment.ClickHandler;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.settings2.AboutPreferenceListener;

import com.google.android.material.appbar.MaterialToolbar;

import net.fenrero.bingocaller.widgets.SimplePreference;


public final class SettingsAboutFragment extends Fragment {
    public AboutSettingsBinding binding;

    /**
     * Passes the layout resource id to Fragment, which inflates it in onCreateView; onViewCreated
     * then works on that inflated root.
     */
    public SettingsAboutFragment() {
        super(2131493038);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Holds the id of the view being looked up, reported if it is missing
        int missingId = 2131296391;
        SimplePreference versionPreference = (SimplePreference) ViewBindings.findChildViewById(view, 2131296391);
        // Each lookup is nested inside the previous success, so missingId names the first view not
        // found. When every view is present, control returns early and never reaches the throw.
        if (versionPreference != null) {
            missingId = 2131296910;
            SimplePreference firstActionPreference =
                    (SimplePreference) ViewBindings.findChildViewById(view, 2131296910);
            if (firstActionPreference != null) {
                missingId = 2131296958;
                SimplePreference secondActionPreference =
                        (SimplePreference) ViewBindings.findChildViewById(view, 2131296958);
                if (secondActionPreference != null) {
                    missingId = 2131297026;
                    // The scroll view, and the preference checked just after the toolbar, must
                    // exist but are not kept in the binding.
                    if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131297026) != null) {
                        missingId = 2131297139;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297139);
                        if (toolbar != null) {
                            missingId = 2131297162;
                            if ((SimplePreference) ViewBindings.findChildViewById(view, 2131297162) != null) {
                                // This cast requires the layout root to be a CoordinatorLayout;
                                // any other root type throws ClassCastException here instead of
                                // the NullPointerException below.
                                CoordinatorLayout layout = (CoordinatorLayout) view;
                                binding = new AboutSettingsBinding(versionPreference, firstActionPreference,
                                        secondActionPreference, toolbar);
                                // Toolbar navigation uses ClickHandler with selector 3. The two
                                // action preferences get AboutPreferenceListener with selectors 0
                                // and 1 on this fragment, and the version preference only receives
                                // a fixed summary text.
                                toolbar.setNavigationOnClickListener(new ClickHandler(this, 3));
                                ((SimplePreference) binding.firstActionPreference).helper =
                                        new AboutPreferenceListener(this, 0);
                                ((SimplePreference) binding.secondActionPreference).helper =
                                        new AboutPreferenceListener(this, 1);
                                ((SimplePreference) binding.versionPreference).setSummary("5.2.2 (144)");
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its full
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
