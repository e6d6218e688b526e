/*
 * Shows a dialog with two preference rows, built in onCreateDialog from an inflated layout and
 * placed in a Material alert dialog with a fixed title. Each row gets a StatusTextClickListener
 * built with this dialog and the index 0 or 1. Attaching sets up the Hilt context wrapper and
 * builds the fragment component once, but stores nothing from it. A SettingsViewModel is held
 * behind ViewModelLazy and is created only on its first getValue.
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import databinding.StatusTextTypeBinding;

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

import settingsui.StatusTextClickListener;
import settingsui.StatusTextOwnerSupplier;
import settingsui.StatusTextTypeComponentEntryPoint;


import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.fenrero.bingocaller.widgets.SimplePreference;

import androidx.viewbinding.ViewBindings;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class StatusTextTypeDialog extends DialogFragment implements GeneratedComponentManager { // net.fenrero.bingocaller.views.settings.newsettings.StatusTextTypeDialog
    public final ViewModelLazy viewModelLazy;

    /**
     * No layout id is passed here, since the dialog's view is inflated in onCreateDialog instead.
     */
    public StatusTextTypeDialog() {
        KClass viewModel = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);

        StatusTextOwnerSupplier ownerSupplier = new StatusTextOwnerSupplier(this, 0);
        StatusTextOwnerSupplier factorySupplier = new StatusTextOwnerSupplier(this, 1);
        StatusTextOwnerSupplier storeSupplier = new StatusTextOwnerSupplier(this, 2);

        // Only stores the class and suppliers; nothing is looked up until getValue is first
        // called.
        this.viewModelLazy = new ViewModelLazy(
                viewModel,
                ownerSupplier,
                storeSupplier,
                factorySupplier
        );
    }

    /**
     * volatile for the unlocked check in generatedComponent; componentLock guards the creation.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Guards the one-time component lookup shared by both onAttach overloads.
     */
    public boolean injected = false;
    /**
     * Null until onCreateDialog has found both rows.
     */
    public StatusTextTypeBinding binding;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Create the component manager once, even when called from several threads
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Re-checked under the lock because another thread may have created the manager
                // meanwhile.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach. After detach it also returns null, unless the flag read at
        // the first attach is set; in that case the first wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            this.ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one so view models with injected constructors
        // can be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper and reads the flag; later attaches keep both.
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();

        // No field is injected. The cast forces the component to be built at attach and throws
        // ClassCastException if it is not a StatusTextTypeComponentEntryPoint; getClass() only
        // turns the cast into a statement.
        if (!injected) {
            injected = true;
            ((StatusTextTypeComponentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = this.contextWrapper;
        // A second attach to a different activity fails here with IllegalStateException; the first
        // attach passes because the wrapper is still null.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        this.ensureContextWrapper();

        // Either overload may run, and both can run for one attach, so the flag keeps the
        // component lookup to once.
        if (!injected) {
            injected = true;
            ((StatusTextTypeComponentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Layout inflaters for this dialog get a context wrapper bound to it instead of the plain
        // base context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    // MARK: onCreateDialog

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        int id;
        SimplePreference bindAmazingPlace;
        SimplePreference bindLibrary;
        LayoutInflater layoutInflater = this.getLayoutInflater();

        // Inflated with a null parent because setView attaches the root later; as a result, the
        // root's XML layout params are not applied here.
        View view = layoutInflater.inflate(2131493048, null, false);

        // id always holds the view that is being looked up, so a missing one can be reported
        if ((bindAmazingPlace = (SimplePreference) ViewBindings.findChildViewById(view, id = 2131297082)) != null &&
            (bindLibrary = (SimplePreference) ViewBindings.findChildViewById(view, id = 2131297083)) != null) {

            // The root must be a LinearLayout or this cast throws ClassCastException.
            this.binding = new StatusTextTypeBinding(
                    (LinearLayout) view,
                    bindAmazingPlace,
                    bindLibrary
            );

            // Listeners are set through the local references, which are the same objects the
            // binding now holds.
            bindAmazingPlace.helper = new StatusTextClickListener(this, 0);
            bindLibrary.helper = new StatusTextClickListener(this, 1);

            // MARK: returnValue
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext());

            // binding was assigned above on this same path, so the throw branch is not taken here.
            StatusTextTypeBinding nonNullBinding2 = binding;

            if (nonNullBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // The root that holds both rows becomes the dialog's content.
            dialogBuilder.setView(nonNullBinding2.root);

            dialogBuilder.setTitle(2131952094);
            // create() builds the dialog but does not show it; DialogFragment shows it itself.
            return dialogBuilder.create();
        }
        else {
             // id holds the lookup that failed. For example, if the second row is missing, its
             // resource name ends up in the message.
             String missingId = view.getResources().getResourceName(id);
             throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
