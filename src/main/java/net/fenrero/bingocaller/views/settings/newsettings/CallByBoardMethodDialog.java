/*
 * Shows a Material alert dialog with three SimplePreference rows, each given a
 * CallByBoardMethodActions helper, under a title from R.string.card_by_board. The dialog takes
 * part in Hilt injection itself: onGetLayoutInflater and getContext hand out a context wrapper
 * built by FragmentComponentManager, and generatedComponent creates that manager once under a
 * lock. Both onAttach overloads cast the component to CallByBoardMethodEntryPoint, but only on the
 * first attach. The SettingsViewModel is obtained lazily through ViewModelLazy, with the
 * Hilt-wrapped factory from getDefaultViewModelProviderFactory.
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

import app.settings2.CallByBoardMethodActions;
import app.settings2.CallByBoardMethodEntryPoint;
import app.settings2.CallByBoardMethodOwnerSupplier;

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

public final class CallByBoardMethodDialog extends DialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public SettingsPreferencesBinding binding;
    /**
     * Created at most once by generatedComponent; it is volatile so that the unlocked null check
     * sees a manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final ViewModelLazy viewModel;
    /**
     * True when FragmentGetContextFix is disabled; in that case getContext keeps returning the
     * cached wrapper even after the base context becomes null.
     */
    public boolean contextReady;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach, so the entry-point cast runs once even when both onAttach overloads
     * run for the same attach.
     */
    public boolean injected = false;

    public CallByBoardMethodDialog() {
        KClass kClassOf = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        // ViewModelLazy takes the store, factory and extras producers in that order, so supplier
        // index 0 gives the store, 2 the factory and 1 the extras.
        this.viewModel = new ViewModelLazy(kClassOf, new CallByBoardMethodOwnerSupplier(this, 0), new CallByBoardMethodOwnerSupplier(this, 2), new CallByBoardMethodOwnerSupplier(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check under componentLock stops two threads from
        // each creating a manager.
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
        // Before attach both conditions hold and null is returned; after attach the wrapper is
        // built once and reused; after detach the result depends on contextReady.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Views obtained through this fragment's default factory pass through Hilt's fragment
        // factory, which wraps the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextIfNeeded() {
        // Runs its body only once, so contextReady is read from the first base context only.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CallByBoardMethodEntryPoint) generatedComponent()).getClass();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(2131492900, null, false);
        // missingId always holds the ID about to be looked up, so the exception below names the
        // first required view that is absent, for example the third ID when only the first two are
        // found.
        int missingId = 2131296577;
        SimplePreference preference = (SimplePreference) ViewBindings.findChildViewById(view, 2131296577);
        if (preference != null) {
            missingId = 2131296730;
            SimplePreference preference1 = (SimplePreference) ViewBindings.findChildViewById(view, 2131296730);
            if (preference1 != null) {
                missingId = 2131297038;
                SimplePreference preference2 = (SimplePreference) ViewBindings.findChildViewById(view, 2131297038);
                if (preference2 != null) {
                    // The rows are bound in layout order, but their helpers are not in that order:
                    // preference1 takes action 0, preference2 action 1 and preference action 2.
                    this.binding = new SettingsPreferencesBinding((LinearLayout) view, preference, preference1, preference2);
                    preference1.helper = new CallByBoardMethodActions(this, 0);
                    preference2.helper = new CallByBoardMethodActions(this, 1);
                    preference.helper = new CallByBoardMethodActions(this, 2);
                    // requireContext throws if the dialog is not attached; through the getContext
                    // override it yields the Hilt context wrapper.
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireContext());
                    SettingsPreferencesBinding settingsPreferencesBinding = this.binding;
                    if (settingsPreferencesBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    alertDialogBuilder.setView(settingsPreferencesBinding.root);
                    alertDialogBuilder.setTitle(R.string.card_by_board);
                    return alertDialogBuilder.create();
                }
            }
        }
        // Reached only when one of the three lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a component wrapper means that views inflated through
        // getLayoutInflater in onCreateDialog get the Hilt-aware context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must resolve to this same activity, otherwise
        // checkState throws.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CallByBoardMethodEntryPoint) generatedComponent()).getClass();
    }
}
