/*
 * Shows a Material alert dialog with three SimplePreference rows, each driven by a
 * CallOrderActions helper, under the R.string.call_order title. Hilt injection is handled here: a
 * FragmentComponentManager created once under componentLock supplies the component, and getContext
 * and onGetLayoutInflater return a wrapped context. The two onAttach overloads perform the
 * entry-point cast only on the first attach. SettingsViewModel is resolved lazily through
 * ViewModelLazy, using CallOrderDialogStoreSupplier producers and the Hilt-wrapped default
 * factory.
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import androidx.lifecycle.ViewModelLazy;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import databinding.SettingsPreferencesBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.settings.SettingsViewModel;

import app.settings2.CallOrderActions;
import app.settings2.CallOrderDialogStoreSupplier;
import app.settings2.CallOrderEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.widgets.SimplePreference;

import androidx.viewbinding.ViewBindings;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class CallOrderDialog extends DialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public SettingsPreferencesBinding binding;
    /**
     * Assigned at most once, inside the lock in generatedComponent; volatile so the first,
     * unlocked null check reads a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final ViewModelLazy viewModel;
    /**
     * Copied from FragmentGetContextFix when the wrapper is first built; when true, getContext
     * returns the cached wrapper even while the base context is null.
     */
    public boolean contextReady;
    public final Object componentLock = new Object();
    /**
     * Guards the entry-point cast so it happens once even if both onAttach overloads run.
     */
    public boolean injected = false;

    public CallOrderDialog() {
        KClass kClassOf = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        // Producer order for ViewModelLazy is store, factory, extras, so supplier 0 supplies the
        // store, 2 the factory and 1 the creation extras.
        this.viewModel = new ViewModelLazy(kClassOf, new CallOrderDialogStoreSupplier(this, 0), new CallOrderDialogStoreSupplier(this, 2), new CallOrderDialogStoreSupplier(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Second null check inside the lock keeps two racing threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before the first attach; once the wrapper exists it is returned instead of
        // the plain base context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is wrapped by Hilt's fragment factory, and ViewModelLazy uses that
        // wrapped factory for SettingsViewModel.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextIfNeeded() {
        // Body runs once; later calls keep the first wrapper and the first contextReady value.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        // A second attach returns here, leaving the earlier injection in place.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CallOrderEntryPoint) generatedComponent()).getClass();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(2131492901, null, false);
        // missingId tracks the lookup in progress, so if the second ID is absent the exception
        // names it rather than the first.
        int missingId = 2131296462;
        SimplePreference preference = (SimplePreference) ViewBindings.findChildViewById(view, 2131296462);
        if (preference != null) {
            missingId = 2131296463;
            SimplePreference preference1 = (SimplePreference) ViewBindings.findChildViewById(view, 2131296463);
            if (preference1 != null) {
                missingId = 2131296466;
                SimplePreference preference2 = (SimplePreference) ViewBindings.findChildViewById(view, 2131296466);
                if (preference2 != null) {
                    this.binding = new SettingsPreferencesBinding((LinearLayout) view, preference, preference1, preference2);
                    // Helpers are assigned out of layout order: preference2 gets action 0,
                    // preference gets 1 and preference1 gets 2.
                    preference2.helper = new CallOrderActions(this, 0);
                    preference.helper = new CallOrderActions(this, 1);
                    preference1.helper = new CallOrderActions(this, 2);
                    // Built on requireContext, which goes through the getContext override and
                    // throws when not attached.
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireContext());
                    SettingsPreferencesBinding settingsPreferencesBinding = this.binding;
                    if (settingsPreferencesBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    alertDialogBuilder.setView(settingsPreferencesBinding.root);
                    alertDialogBuilder.setTitle(R.string.call_order);
                    return alertDialogBuilder.create();
                }
            }
        }
        // Only reached when one of the three required rows is missing from the inflated layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the Hilt component context, not the plain
        // activity context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // On a repeat attach the existing wrapper must point at the same activity, or checkState
        // throws.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CallOrderEntryPoint) generatedComponent()).getClass();
    }
}
