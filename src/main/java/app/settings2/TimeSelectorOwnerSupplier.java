/*
 * Supplies what the time selector needs for its view model and argument lookups. Variants 0 to 2
 * return the hosting activity's ViewModelStore, creation extras and provider factory, so that view
 * model lives in the activity's store. Variant 3 and any other value return the fragment's own
 * arguments Bundle.
 */
package app.settings2;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectorFragment;

public final class TimeSelectorOwnerSupplier extends Lambda implements Function0 {
    public final int variant;
    public final TimeSelectorFragment fragment;

    public TimeSelectorOwnerSupplier(TimeSelectorFragment timeSelectorFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = timeSelectorFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                Bundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // A fragment created without arguments throws IllegalStateException here instead
                // of yielding null, so callers can treat the Bundle as present.
                throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        }
    }
}
