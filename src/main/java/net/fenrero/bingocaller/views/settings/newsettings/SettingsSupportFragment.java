/*
 * Shows the support settings screen and connects the fragment to Hilt by hand. A
 * FragmentComponentManager, created on first use, supplies the generated component. Both onAttach
 * overloads set up the wrapped context and run the entry-point step on the first attach.
 * getContext and onGetLayoutInflater hand out wrappers tied to this fragment, so lookups and views
 * made through them reach the fragment's component. onViewCreated confirms each required child
 * view exists, stores four preferences and the toolbar in an AdsSettingsBinding, and gives each
 * option a SettingsSupportActions helper with its own index.
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import androidx.viewbinding.ViewBindings;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import bindings.AdsSettingsBinding;

import app.base.fragment.ClickHandler;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.settings2.SettingsSupportActions;
import app.settings2.SupportEntryPoint;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.internal.Intrinsics;

import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.widgets.SimplePreference;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public final class SettingsSupportFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Wraps the host context. It is created once by initializeComponentContext and reused on later
     * attaches.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the Hilt flag when the wrapper is created. It decides whether getContext still
     * returns the wrapper once the fragment has lost its own context.
     */
    public boolean disableGetContextFix;
    /**
     * Being volatile lets the double-checked creation in generatedComponent publish a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public AdsSettingsBinding binding;
    /**
     * Only generatedComponent synchronizes on this lock.
     */
    public final Object componentManagerLock = new Object();
    /**
     * This guards the entry-point step so that it runs on the first attach only, whichever
     * onAttach overload comes first.
     */
    public boolean injected = false;

    public SettingsSupportFragment() {
        super(R.layout.ads_settings);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check keeps later calls lock-free, and the inner check
        // stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final AdsSettingsBinding getBinding() {
        AdsSettingsBinding current = binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        return current;
    }

    @Override
    public final Context getContext() {
        // With the flag false, a fragment without a context reports null, as a plain Fragment
        // does. With the flag true, it goes on returning the stored wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt can build view models for this fragment, with
        // the superclass factory still used as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The body runs once. Later attaches reuse the first wrapper, which is why the Activity
        // overload checks that the activity has not changed.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            // The flag is set before the cast, so a second attach through either overload skips
            // this step.
            injected = true;
            // Injection: the component only has to be of the entry point's type.
            ((SupportEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext makes the inflater hand the component-aware wrapper to the views it
        // inflates for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Binds the layout's views; stops at the first one that is missing.
        int id = 2131296446;
        // Each lookup sets id before searching, so the exception at the end names the first
        // missing view.
        SimplePreference preference = (SimplePreference) ViewBindings.findChildViewById(view, 2131296446);
        if (preference != null) {
            id = 2131296598;
            SimplePreference preference1 = (SimplePreference) ViewBindings.findChildViewById(view, 2131296598);
            if (preference1 != null) {
                id = 2131296622;
                SimplePreference preference2 = (SimplePreference) ViewBindings.findChildViewById(view, 2131296622);
                if (preference2 != null) {
                    id = 2131297026;
                    // The scroll view is only checked for presence and does not go into the
                    // binding.
                    if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131297026) != null) {
                        id = 2131297139;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297139);
                        if (toolbar != null) {
                            id = 2131297153;
                            SimplePreference preference3 = (SimplePreference) ViewBindings.findChildViewById(view, 2131297153);
                            if (preference3 != null) {
                                // The root view must be a CoordinatorLayout.
                                CoordinatorLayout root = (CoordinatorLayout) view;
                                // The casted root is not used; the binding takes the four
                                // preferences and the toolbar.
                                binding = new AdsSettingsBinding(preference, preference1, preference2, toolbar, preference3);
                                // ClickHandler index 7 separates this toolbar from the root (6)
                                // and pattern (5) fragments that share the class.
                                getBinding().toolbar.setNavigationOnClickListener(new ClickHandler(this, 7));
                                // The four options share SettingsSupportActions with indexes 0 to
                                // 3, one per option.
                                getBinding().firstOption.helper = new SettingsSupportActions(this, 0);
                                getBinding().secondOption.helper = new SettingsSupportActions(this, 1);
                                getBinding().thirdOption.helper = new SettingsSupportActions(this, 2);
                                getBinding().fourthOption.helper = new SettingsSupportActions(this, 3);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup, and id still holds the id of that missing
        // view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = componentContext;
        // A stored wrapper must belong to the activity now being attached. If the fragment is
        // re-attached to a different activity, this check throws IllegalStateException.
        Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // This shares the injected flag with the Context overload, so the entry-point step runs
        // once across both overloads.
        if (!injected) {
            injected = true;
            ((SupportEntryPoint) generatedComponent()).getClass();
        }
    }
}
