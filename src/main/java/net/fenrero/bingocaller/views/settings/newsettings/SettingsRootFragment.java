/*
 * Shows the top-level settings screen. onViewCreated confirms each required child view exists,
 * packs eight simple preferences, one switch and the toolbar into a SettingsRootBinding, then
 * attaches handlers. Every handler is built from this fragment plus an index, so one class serves
 * several rows: SettingsRootActions takes 0 through 7 for eight preference rows, while
 * SwitchChangeListener takes 9 and ClickHandler takes 6. The shared SettingsViewModel comes lazily
 * from viewModelLazy, and RootLifecycleLauncher runs in the view lifecycle scope. getBinding
 * throws until onViewCreated has assigned the binding.
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelLazy;

import listeners.SwitchChangeListener;

import bindings.SettingsRootBinding;

import app.base.fragment.ClickHandler;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.settings.SettingsViewModel;

import app.settings2.SettingsRootActions;
import app.settings2.RootLifecycleLauncher;
import app.settings2.SettingsRootStoreSupplier;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.widgets.SimplePreference;
import net.fenrero.bingocaller.widgets.SwitchPreference;



public final class SettingsRootFragment extends Fragment {
    /**
     * Null until onViewCreated finishes its lookups; read through getBinding.
     */
    public SettingsRootBinding binding;
    /**
     * The view model is resolved only on the first getValue call.
     */
    public final ViewModelLazy viewModelLazy;

    public SettingsRootFragment() {
        // The Fragment constructor takes the layout id, so the default onCreateView inflates this
        // layout.
        super(R.layout.settings_root);
        final int currentXAxis = 1;
        final int currentCity = 0;
        // The three suppliers fill the store, factory and extras slots in order. currentCity (0)
        // gives the store, 2 gives the factory and currentXAxis (1) gives the extras.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new SettingsRootStoreSupplier(this, currentCity),
                new SettingsRootStoreSupplier(this, 2),
                new SettingsRootStoreSupplier(this, currentXAxis));
    }

    public final SettingsViewModel getViewModel() {
        // Repeated calls return the instance that viewModelLazy created on the first call.
        return (SettingsViewModel) viewModelLazy.getValue();
    }

    public final SettingsRootBinding getBinding() {
        SettingsRootBinding current = binding;
        if (current == null) {
            // This throws when the view has not been bound yet; the throw null that follows is not
            // reached.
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
        int id = 2131296274;
        // Every lookup records its id before searching. On failure, control skips out of all the
        // nested checks, and the exception message names that id's resource.
        SimplePreference preference = (SimplePreference) ViewBindings.findChildViewById(view, 2131296274);
        if (preference != null) {
            id = 2131296374;
            SimplePreference preference1 = (SimplePreference) ViewBindings.findChildViewById(view, 2131296374);
            if (preference1 != null) {
                id = 2131296468;
                SimplePreference preference2 = (SimplePreference) ViewBindings.findChildViewById(view, 2131296468);
                if (preference2 != null) {
                    id = 2131296492;
                    SimplePreference preference3 = (SimplePreference) ViewBindings.findChildViewById(view, 2131296492);
                    if (preference3 != null) {
                        id = 2131296542;
                        SwitchPreference preference4 = (SwitchPreference) ViewBindings.findChildViewById(view, 2131296542);
                        if (preference4 != null) {
                            id = 2131296641;
                            SimplePreference preference5 = (SimplePreference) ViewBindings.findChildViewById(view, 2131296641);
                            if (preference5 != null) {
                                id = 2131296935;
                                SimplePreference preference6 = (SimplePreference) ViewBindings.findChildViewById(view, 2131296935);
                                if (preference6 != null) {
                                    id = 2131297026;
                                    // The scroll view must exist but is not kept in the binding.
                                    if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131297026) != null) {
                                        id = 2131297091;
                                        SimplePreference preference7 = (SimplePreference) ViewBindings.findChildViewById(view, 2131297091);
                                        if (preference7 != null) {
                                            id = 2131297139;
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297139);
                                            if (toolbar != null) {
                                                id = 2131297175;
                                                SimplePreference preference8 = (SimplePreference) ViewBindings.findChildViewById(view,
                                                        2131297175);
                                                if (preference8 != null) {
                                                    // The root view must be a CoordinatorLayout.
                                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                                    // The ten bound views are passed in lookup order:
                                                    // four preferences, the switch, two preferences, one
                                                    // preference, the toolbar, then the last preference.
                                                    binding = new SettingsRootBinding(preference, preference1, preference2, preference3,
                                                            preference4, preference5, preference6, preference7, toolbar,
                                                            preference8);
                                                    // ClickHandler index 6 tells this toolbar's handler
                                                    // apart from the pattern (5) and support (7)
                                                    // fragments that share the class.
                                                    getBinding().toolbar.setNavigationOnClickListener(new ClickHandler(this, 6));
                                                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                                                    // The collector runs in the view lifecycle scope, so
                                                    // it is cancelled when the view is destroyed and a
                                                    // new one is launched if the view is recreated.
                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RootLifecycleLauncher(this, null));
                                                    // SwitchChangeListener is shared with the pattern
                                                    // fragment, which passes 8; this switch uses 9.
                                                    getBinding().firstSwitch.actionListener = new SwitchChangeListener(this, 9);
                                                    // The eight helpers get indexes 0 to 7 in the order
                                                    // of the binding fields, from secondPreference to
                                                    // ninthPreference.
                                                    getBinding().secondPreference.helper = new SettingsRootActions(this, 0);
                                                    getBinding().thirdPreference.helper = new SettingsRootActions(this, 1);
                                                    getBinding().fourthPreference.helper = new SettingsRootActions(this, 2);
                                                    getBinding().fifthPreference.helper = new SettingsRootActions(this, 3);
                                                    getBinding().sixthPreference.helper = new SettingsRootActions(this, 4);
                                                    getBinding().seventhPreference.helper = new SettingsRootActions(this, 5);
                                                    getBinding().eighthPreference.helper = new SettingsRootActions(this, 6);
                                                    getBinding().ninthPreference.helper = new SettingsRootActions(this, 7);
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
            }
        }
        // getResourceName converts the last id attempted into a readable name, so the exception
        // shows which view the layout lacks.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
