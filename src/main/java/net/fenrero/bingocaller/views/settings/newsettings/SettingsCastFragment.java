/*
 * Shows the cast settings screen. The shared settings view model is resolved lazily. onViewCreated
 * requires nine child views and throws, naming the first absent one. Otherwise it binds seven of
 * them, hides one preference, starts a coroutine tied to the view lifecycle, and attaches toggle
 * and preference handlers.
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import androidx.lifecycle.ViewModelLazy;

import bindings.CastSettingsBinding;

import app.base.fragment.ClickHandler;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.settings.SettingsViewModel;

import app.settings2.CastSettingsStartCollector;
import app.settings2.SettingsCastOwnerSupplier;
import app.settings2.SettingsCastToggleHandler;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import net.fenrero.bingocaller.widgets.SimplePreference;
import net.fenrero.bingocaller.widgets.SwitchPreference;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.settings2.NoOpPreferenceListener;

import app.settings2.CastPreferenceListener;

public final class SettingsCastFragment extends Fragment {
    public CastSettingsBinding binding;
    public final ViewModelLazy viewModel$delegate;

    public SettingsCastFragment() {
        super(2131493041);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        SettingsCastOwnerSupplier storeProducer = new SettingsCastOwnerSupplier(this, 0);
        SettingsCastOwnerSupplier extrasProducer = new SettingsCastOwnerSupplier(this, 1);
        SettingsCastOwnerSupplier factoryProducer = new SettingsCastOwnerSupplier(this, 2);
        // The producer with selector 2 is passed as the factory producer and the one with selector
        // 1 as the extras producer, following ViewModelLazy's argument order.
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModel$delegate.getValue();
    }

    /**
     * Returns the binding built in onViewCreated; it is null before that runs.
     */
    public final CastSettingsBinding getBinding() {
        return binding;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Holds the id of the view being looked up, reported if it is missing
        int missingId = 2131296427;
        // The switch at this first id only has to exist; it is neither bound nor given a listener.
        if ((SwitchPreference) ViewBindings.findChildViewById(view, 2131296427) != null) {
            missingId = 2131296490;
            SimplePreference actionPreference = (SimplePreference) ViewBindings.findChildViewById(view, 2131296490);
            if (actionPreference != null) {
                missingId = 2131296493;
                SwitchPreference firstSwitch = (SwitchPreference) ViewBindings.findChildViewById(view, 2131296493);
                if (firstSwitch != null) {
                    missingId = 2131296609;
                    SwitchPreference secondSwitch =
                            (SwitchPreference) ViewBindings.findChildViewById(view, 2131296609);
                    if (secondSwitch != null) {
                        missingId = 2131296708;
                        SimplePreference hiddenPreference =
                                (SimplePreference) ViewBindings.findChildViewById(view, 2131296708);
                        if (hiddenPreference != null) {
                            missingId = 2131296971;
                            SwitchPreference thirdSwitch =
                                    (SwitchPreference) ViewBindings.findChildViewById(view, 2131296971);
                            if (thirdSwitch != null) {
                                missingId = 2131297026;
                                // The scroll view is likewise only checked for presence.
                                if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131297026) != null) {
                                    missingId = 2131297139;
                                    MaterialToolbar toolbar =
                                            (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297139);
                                    if (toolbar != null) {
                                        missingId = 2131297161;
                                        SwitchPreference fourthSwitch =
                                                (SwitchPreference) ViewBindings.findChildViewById(view, 2131297161);
                                        if (fourthSwitch != null) {
                                            // Requires the layout root to be a CoordinatorLayout;
                                            // any other root throws ClassCastException.
                                            CoordinatorLayout layout = (CoordinatorLayout) view;
                                            binding = new CastSettingsBinding(actionPreference, firstSwitch,
                                                    secondSwitch, hiddenPreference, thirdSwitch, toolbar,
                                                    fourthSwitch);
                                            ((MaterialToolbar) getBinding().toolbar)
                                                    .setNavigationOnClickListener(new ClickHandler(this, 4));
                                            ((SimplePreference) getBinding().hiddenPreference).setVisibility(View.GONE);
                                            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                            // Launched in the view lifecycle scope, so it is
                                            // cancelled with the view and launched again when
                                            // onViewCreated runs for a new view.
                                            BuildersKt.launch(
                                                    LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                    new CastSettingsStartCollector(this, null));
                                            ((SwitchPreference) getBinding().fourthSwitch).onCheckedChangeListener =
                                                    new SettingsCastToggleHandler(this, 0);
                                            ((SimplePreference) getBinding().hiddenPreference).helper =
                                                    new NoOpPreferenceListener(5);
                                            ((SwitchPreference) getBinding().thirdSwitch).onCheckedChangeListener =
                                                    new SettingsCastToggleHandler(this, 1);
                                            ((SwitchPreference) getBinding().secondSwitch).onCheckedChangeListener =
                                                    new SettingsCastToggleHandler(this, 2);
                                            ((SimplePreference) getBinding().actionPreference).helper =
                                                    new CastPreferenceListener(this, 4);
                                            ((SwitchPreference) getBinding().firstSwitch).onCheckedChangeListener =
                                                    new SettingsCastToggleHandler(this, 3);
                                            // The four switches share SettingsCastToggleHandler
                                            // with selectors 0 to 3, assigned in the order fourth,
                                            // third, second, first. The action preference gets
                                            // CastPreferenceListener with selector 4, and the
                                            // hidden preference gets NoOpPreferenceListener with
                                            // selector 5.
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
        // Reached only when a lookup returned null; the resource name of missingId tells which
        // view the layout lacks.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
