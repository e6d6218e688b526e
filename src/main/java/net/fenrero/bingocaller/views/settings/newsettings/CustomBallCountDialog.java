/*
 * Shows a Material dialog for choosing a ball count, with a numeric input prefilled from the
 * navigation arguments and a chip group. The group holds one chip per preset count and a last chip
 * whose label comes from a string resource. Every chip shares one SettingsClickListener that holds
 * the preset array, and the positive and negative buttons use BallCountDialogClickListener. Hilt
 * injection uses a FragmentComponentManager created once under a lock, a wrapped context and
 * inflater, and an entry-point cast done on the first attach only. onDismiss depends on the
 * binding that onCreateDialog assigns.
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelLazy;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.navigation.NavArgsLazy;

import dagger.hilt.internal.GeneratedComponentManager;

import app.databinding.AboutSettingsBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.settings.NumberRangeInputFilter;
import app.settings.SettingsViewModel;

import app.settings2.BallCountDialogArgs;
import app.settings2.BallCountDialogClickListener;
import app.settings2.BallCountDialogEntryPoint;
import app.settings2.BallCountDialogStoreSupplier;
import app.settings2.SettingsClickListener;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import net.fenrero.bingocaller.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.google.android.material.chip.ChipGroup.LayoutParams;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.InsetsHelper;

public final class CustomBallCountDialog extends DialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public AboutSettingsBinding binding;
    public volatile FragmentComponentManager componentManager;

    public final ViewModelLazy viewModel;

    /**
     * Lazily reads BallCountDialogArgs from the navigation arguments supplied by
     * BallCountDialogStoreSupplier index 3; onCreateDialog reads its current field.
     */
    public final NavArgsLazy ballCountViewModel;
    public boolean contextReady;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CustomBallCountDialog() {
        KClass kClassOf = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        // Producer order for ViewModelLazy is store, factory, extras, so supplier indices 0, 2 and
        // 1 fill those roles.
        this.viewModel = new ViewModelLazy(kClassOf, new BallCountDialogStoreSupplier(this, 0), new BallCountDialogStoreSupplier(this, 2), new BallCountDialogStoreSupplier(this, 1));
        this.ballCountViewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(BallCountDialogArgs.class), new BallCountDialogStoreSupplier(this, 3));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock ensures a single FragmentComponentManager even
        // under concurrent first calls.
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
        // Null before attach; afterwards the cached wrapper, which the chips below are built with.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only when the wrapper is first built, so later base contexts do not change
            // contextReady.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        // The first attach sets the flag; any later attach returns here without repeating the
        // cast.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BallCountDialogEntryPoint) generatedComponent()).getClass();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(2131492895, null, false);
        // missingId follows each lookup; the TextInputLayout at the second ID is only checked for
        // presence and is not kept in the binding.
        int missingId = 2131296414;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296414);
        if (textInputEditText != null) {
            missingId = 2131296415;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, 2131296415) != null) {
                missingId = 2131296511;
                ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, 2131296511);
                if (chipGroup != null) {
                    this.binding = new AboutSettingsBinding((ConstraintLayout) view, textInputEditText, chipGroup);
                    // Preset counts; the chip loop below runs over exactly these five entries, so
                    // its bound of 5 has to change with the array.
                    int[] ballCounts = {30, 75, 80, 90, 100};
                    // setFilters replaces any filters the layout set, leaving only a
                    // NumberRangeInputFilter built with the bounds 1 and 1000.
                    textInputEditText.setFilters(new InputFilter[]{new NumberRangeInputFilter(1, 1000)});
                    AboutSettingsBinding aboutSettingsBindingInflate2 = this.binding;
                    if (aboutSettingsBindingInflate2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputEditText) aboutSettingsBindingInflate2.input).setText(String.valueOf(((BallCountDialogArgs) this.ballCountViewModel.getValue()).current));
                    // One listener instance serves every chip, including the default chip, and is
                    // given the preset array along with this dialog.
                    SettingsClickListener settingsClickListener = new SettingsClickListener(0, this, ballCounts);
                    // -2 is WRAP_CONTENT for width and height; this one params object is reused
                    // for all five preset chips.
                    LayoutParams chipLayoutParams = new LayoutParams(-2, -2);
                    // Chips are added in array order, so the group reads 30, 75, 80, 90, 100
                    // before the default chip is appended.
                    for (int i = 0; i < 5; i++) {
                        int count = ballCounts[i];
                        Chip chip = new Chip(getContext(), null);
                        chip.setTextAppearance(getContext(), R.style.BingoCallerChip);
                        chip.setText(String.valueOf(count));
                        chip.setOnClickListener(settingsClickListener);
                        AboutSettingsBinding aboutSettingsBinding = this.binding;
                        if (aboutSettingsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ChipGroup) aboutSettingsBinding.chipGroup).addView(chip, chipLayoutParams);
                    }
                    // The default chip is added without explicit params, so the group's default
                    // layout params apply.
                    Chip chip2 = new Chip(getContext(), null);
                    chip2.setOnClickListener(settingsClickListener);
                    chip2.setTextAppearance(getContext(), R.style.BingoCallerChip);
                    chip2.setText(R.string.default_number);
                    AboutSettingsBinding aboutSettingsBinding2 = this.binding;
                    if (aboutSettingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ChipGroup) aboutSettingsBinding2.chipGroup).addView(chip2);
                    // Built on requireActivity, which throws if the dialog is not attached to an
                    // activity.
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
                    AboutSettingsBinding aboutSettingsBinding3 = this.binding;
                    if (aboutSettingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    alertDialogBuilder.setView((ConstraintLayout) aboutSettingsBinding3.root);
                    alertDialogBuilder.setTitle(R.string.ball_count);
                    // The save and cancel buttons use BallCountDialogClickListener indexes 1 and
                    // 0.
                    alertDialogBuilder.setPositiveButton(R.string.save, new BallCountDialogClickListener(this, 1));
                    alertDialogBuilder.setNegativeButton(R.string.cancel, new BallCountDialogClickListener(this, 0));
                    return alertDialogBuilder.create();
                }
            }
        }
        // Reached only when the input, its layout or the chip group is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Reading the binding here throws if the dialog is dismissed before onCreateDialog
        // assigned it.
        AboutSettingsBinding aboutSettingsBinding = this.binding;
        if (aboutSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // InsetsHelper.applyInsets gets the root view before the base dismiss runs.
        InsetsHelper.applyInsets(this, (ConstraintLayout) aboutSettingsBinding.root);
        super.onDismiss(dialog);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater with the component context, so the layout inflated in onCreateDialog
        // gets the Hilt context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity, otherwise
        // checkState throws.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BallCountDialogEntryPoint) generatedComponent()).getClass();
    }
}
