package net.fenrero.bingocaller.views.settings.newsettings;

import app.parcel.ComponentHolder;

import injection.ComponentContextWrapper;
import injection.ComponentManager;

import components.GeneratedComponentHolder;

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

import dialog.AlertParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.widgets.SimplePreference;

import util.ColumnIndexes;

import support.ContextChecks;

import alert.AlertDialogBuilder;

/**
 * Dialog with three preference rows for the call order setting. It shares SettingsViewModel
 * through the viewModel holder.
 */
public final class CallOrderDialog extends DialogFragment implements GeneratedComponentHolder {
    public ComponentContextWrapper contextWrapper;
    public SettingsPreferencesBinding binding;
    /**
     * volatile, so the manager built under componentLock is seen whole by other threads.
     */
    public volatile ComponentManager componentManager;

    public final ComponentHolder viewModel;
    /**
     * Once true, getContext returns the wrapper even if super's context is null.
     */
    public boolean contextReady;
    public final Object componentLock = new Object();
    /**
     * The entry point is fetched only once across both onAttach overloads.
     */
    public boolean injected = false;

    public CallOrderDialog() {
        KClass kClassOf = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        this.viewModel = new ComponentHolder(kClassOf, new CallOrderDialogStoreSupplier(this, 0), new CallOrderDialogStoreSupplier(this, 2), new CallOrderDialogStoreSupplier(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation means only one ComponentManager is ever assigned.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.createComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is neither a host context nor a ready wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ColumnIndexes.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextIfNeeded() {
        // Built on the first call only. Later contexts do not replace it.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady = ContextChecks.isReady(super.getContext());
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
        ((CallOrderEntryPoint) generatedComponent()).getClass();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(2131492901, null, false);
        // missingId moves forward with each successful lookup, so the thrown message names the one
        // that failed.
        int missingId = 2131296462;
        SimplePreference preference = (SimplePreference) ColumnIndexes.findChildViewById(view, 2131296462);
        if (preference != null) {
            missingId = 2131296463;
            SimplePreference preference1 = (SimplePreference) ColumnIndexes.findChildViewById(view, 2131296463);
            if (preference1 != null) {
                missingId = 2131296466;
                SimplePreference preference2 = (SimplePreference) ColumnIndexes.findChildViewById(view, 2131296466);
                if (preference2 != null) {
                    this.binding = new SettingsPreferencesBinding((LinearLayout) view, preference, preference1, preference2);
                    // Action indexes by row: preference2 gets 0, preference gets 1 and preference1
                    // gets 2. This is not field order.
                    preference2.onClickAction = new CallOrderActions(this, 0);
                    preference.onClickAction = new CallOrderActions(this, 1);
                    preference1.onClickAction = new CallOrderActions(this, 2);
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireContext());
                    SettingsPreferencesBinding settingsPreferencesBinding = this.binding;
                    if (settingsPreferencesBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AlertParams) alertDialogBuilder.params).mView = settingsPreferencesBinding.root;
                    alertDialogBuilder.setTitle(R.string.call_order);
                    return alertDialogBuilder.create();
                }
            }
        }
        // Any missing row ends dialog creation with this exception.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the component context wrapper.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.contextWrapper;
        // Throws if the fragment is attached again to a different activity than the wrapper's.
        ColumnIndexes.checkState(componentContextWrapper == null || ComponentManager.unwrapActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CallOrderEntryPoint) generatedComponent()).getClass();
    }
}
