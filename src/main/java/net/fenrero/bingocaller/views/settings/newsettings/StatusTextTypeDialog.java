package net.fenrero.bingocaller.views.settings.newsettings;

import E2.C_2;

import P3.i;
import P3.m_2;

import R3.b_2;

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

import g.d_2;

import i4.e_2;
import i4.j_2;
import i4.s_2;

import net.fenrero.bingocaller.widgets.SimplePreference;

import q1.a_2;

import t4.E_2;

/**
 * Dialog with two status text choices, each shown as a SimplePreference row.
 */
public final class StatusTextTypeDialog extends DialogFragment implements b_2 { // net.fenrero.bingocaller.views.settings.newsettings.StatusTextTypeDialog
    public final C_2 viewModelLazy;

    /**
     * No layout is passed to super. The dialog's view is inflated in onCreateDialog instead. The
     * supplier order matches the other settings screens: index 2 goes before index 1.
     */
    public StatusTextTypeDialog() {
        e_2 viewModel = s_2.a(SettingsViewModel.class);

        StatusTextOwnerSupplier ownerSupplier = new StatusTextOwnerSupplier(this, 0);
        StatusTextOwnerSupplier factorySupplier = new StatusTextOwnerSupplier(this, 1);
        StatusTextOwnerSupplier storeSupplier = new StatusTextOwnerSupplier(this, 2);

        this.viewModelLazy = new C_2(
                viewModel,
                ownerSupplier,
                storeSupplier,
                factorySupplier
        );
    }

    public volatile i componentManager;

    public m_2 contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public StatusTextTypeBinding binding;
    public final Object componentLock = new Object();

    @Override
    public final Object a() {
        // Create the component manager once, even when called from several threads
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new i(this);
                }
            }
        }

        return this.componentManager.a();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            this.ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.q(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            this.contextWrapper = new m_2(super.getContext(), this);
            this.disableGetContextFix = E_2.t(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();

        // No field is read from the entry point. The cast only requires that a() returns that
        // type, and throws ClassCastException otherwise.
        if (!injected) {
            injected = true;
            ((StatusTextTypeComponentEntryPoint) a()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        m_2 wrapper = this.contextWrapper;
        a_2.d(
                wrapper == null || i.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        this.ensureContextWrapper();

        if (!injected) {
            injected = true;
            ((StatusTextTypeComponentEntryPoint) a()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(new m_2(baseInflater, this));
    }

    // MARK: onCreateDialog

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        int id;
        SimplePreference bindAmazingPlace;
        SimplePreference bindLibrary;
        LayoutInflater layoutInflater = this.getLayoutInflater();

        // The view has no parent here because the dialog builder hosts it, not a fragment
        // container.
        View view = layoutInflater.inflate(2131493048, null, false);

        // id always holds the view that is being looked up, so a missing one can be reported
        if ((bindAmazingPlace = (SimplePreference) a_2.i(view, id = 2131297082)) != null &&
            (bindLibrary = (SimplePreference) a_2.i(view, id = 2131297083)) != null) {

            this.binding = new StatusTextTypeBinding(
                    (LinearLayout) view,
                    bindAmazingPlace,
                    bindLibrary
            );

            bindAmazingPlace.helper = new StatusTextClickListener(this, 0);
            bindLibrary.helper = new StatusTextClickListener(this, 1);

            // MARK: returnValue
            W1.b_2 dialogBuilder = new W1.b_2(requireContext());

            // The field was assigned a non-null binding a few lines above, so in this flow the
            // null branch is not reached.
            StatusTextTypeBinding nonNullBinding2 = binding;

            if (nonNullBinding2 == null) {
                j_2.i("binding");
                throw null;
            }

            ((d_2) dialogBuilder.c).p = nonNullBinding2.root;

            dialogBuilder.u(2131952094);
            return dialogBuilder.i();
        }
        else {
             // The chain stops at the first null lookup, so id names that missing view.
             String missingId = view.getResources().getResourceName(id);
             throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
