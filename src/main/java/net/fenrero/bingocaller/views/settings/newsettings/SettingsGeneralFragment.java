/*
 * Shows the general settings screen. The superclass constructor supplies the layout, and
 * onViewCreated finds each required child view, builds a SettingsGeneralBinding and attaches
 * handlers. Every handler is built from this fragment plus an index, so one handler class can
 * serve several rows. The SettingsViewModel is created lazily on the first getViewModel call. A
 * collector coroutine runs in the view lifecycle scope. getBinding may only be used after
 * onViewCreated has assigned binding, because it throws before then.
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelLazy;

import bindings.SettingsGeneralBinding;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.settings.SettingsViewModel;

import app.settings2.SettingsGeneralClickListener;
import app.settings2.SettingsGeneralToggleHandler;
import app.settings2.SettingsGeneralActions;
import app.settings2.GeneralSettingsStartCollector;
import app.settings2.SettingsGeneralOwnerSupplier;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.widgets.SimplePreference;
import net.fenrero.bingocaller.widgets.SwitchPreference;



public final class SettingsGeneralFragment extends Fragment {
    /**
     * Assigned once in onViewCreated and null until then; getBinding throws while it is null.
     */
    public SettingsGeneralBinding binding;
    /**
     * Nothing is created until getValue is first called.
     */
    public final ViewModelLazy viewModelLazy;

    public SettingsGeneralFragment() {
        // Passing the layout id to the Fragment constructor lets the default onCreateView inflate
        // it, so onViewCreated receives that layout's root.
        super(R.layout.settings_general);
        final int currentXAxis = 1;
        final int currentCity = 0;
        // ViewModelLazy takes the store producer, the factory producer and the extras producer in
        // that order. Here the supplier built with currentCity (0) gives the store, 2 gives the
        // factory and currentXAxis (1) gives the extras.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new SettingsGeneralOwnerSupplier(this, currentCity), new SettingsGeneralOwnerSupplier(this, 2), new SettingsGeneralOwnerSupplier(this, currentXAxis));
    }

    public final SettingsViewModel getViewModel() {
        // The first call resolves the view model through the three suppliers, and later calls
        // return the instance the lazy already holds.
        return (SettingsViewModel) viewModelLazy.getValue();
    }

    public final SettingsGeneralBinding getBinding() {
        SettingsGeneralBinding current = binding;
        if (current == null) {
            // This throws UninitializedPropertyAccessException naming _binding. The throw null
            // after it only satisfies the compiler and is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        return current;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Binds the layout's views; stops at the first one that is missing.
        int id = 2131296413;
        // Each lookup sets id first. If a view is missing, control drops out of the nesting, and
        // the exception at the end names the resource of that view.
        SimplePreference preference = (SimplePreference) ViewBindings.findChildViewById(view, 2131296413);
        if (preference != null) {
            id = 2131296617;
            SwitchPreference preference1 = (SwitchPreference) ViewBindings.findChildViewById(view, 2131296617);
            if (preference1 != null) {
                id = 2131296693;
                SimplePreference preference2 = (SimplePreference) ViewBindings.findChildViewById(view, 2131296693);
                if (preference2 != null) {
                    id = 2131296694;
                    SwitchPreference preference3 = (SwitchPreference) ViewBindings.findChildViewById(view, 2131296694);
                    if (preference3 != null) {
                        id = 2131296873;
                        SwitchPreference preference4 = (SwitchPreference) ViewBindings.findChildViewById(view, 2131296873);
                        if (preference4 != null) {
                            id = 2131296954;
                            SwitchPreference preference5 = (SwitchPreference) ViewBindings.findChildViewById(view, 2131296954);
                            if (preference5 != null) {
                                id = 2131297026;
                                // The scroll view is only checked for presence and does not go
                                // into the binding.
                                if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131297026) != null) {
                                    id = 2131297081;
                                    SimplePreference preference6 = (SimplePreference) ViewBindings.findChildViewById(view, 2131297081);
                                    if (preference6 != null) {
                                        id = 2131297139;
                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297139);
                                        if (toolbar != null) {
                                            // The root view must be a CoordinatorLayout.
                                            CoordinatorLayout root = (CoordinatorLayout) view;
                                            // The binding takes the seven preferences and the
                                            // toolbar in the order they were looked up.
                                            binding = new SettingsGeneralBinding(preference, preference1, preference2, preference3, preference4,
                                                    preference5, preference6, toolbar);
                                            // Toolbar navigation uses SettingsGeneralClickListener
                                            // with index 0, and clickPreference below uses the
                                            // same class with index 1.
                                            getBinding().toolbar.setNavigationOnClickListener(new SettingsGeneralClickListener(this, 0));
                                            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                                            // The coroutine is launched in the view lifecycle
                                            // scope, not the fragment's, so it is cancelled when
                                            // the view is destroyed and a fresh one starts if the
                                            // view is recreated.
                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GeneralSettingsStartCollector(this, null));
                                            // The four toggles share one handler class with
                                            // indexes 0 to 3, one index per switch.
                                            getBinding().firstToggle.actionListener = new SettingsGeneralToggleHandler(this, 0);
                                            getBinding().secondToggle.actionListener = new SettingsGeneralToggleHandler(this, 1);
                                            getBinding().thirdToggle.actionListener = new SettingsGeneralToggleHandler(this, 2);
                                            final SwitchPreference oilHeightLabel = getBinding().fourthToggle;
                                            oilHeightLabel.actionListener = new SettingsGeneralToggleHandler(this, 3);
                                            getBinding().clickPreference.setOnClickListener(new SettingsGeneralClickListener(this, 1));
                                            // The two simple preferences get action helpers with
                                            // indexes 0 and 1.
                                            getBinding().firstPreference.helper = new SettingsGeneralActions(this, 0);
                                            getBinding().secondPreference.helper = new SettingsGeneralActions(this, 1);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This runs only when a lookup returned null. getResourceName turns the id recorded just
        // before that lookup into a readable resource name for the exception message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
