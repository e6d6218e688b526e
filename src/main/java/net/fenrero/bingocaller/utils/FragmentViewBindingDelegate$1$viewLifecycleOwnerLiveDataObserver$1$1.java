/*
 * Watches one FragmentViewBindingDelegate and acts only when the view is destroyed. At that point
 * it passes the delegate's current binding to the optional onDestroyed callback and then clears
 * the binding. All other lifecycle callbacks do nothing.
 */
package net.fenrero.bingocaller.utils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import utils.FragmentViewBindingDelegate;

public final class FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1 implements DefaultLifecycleObserver {
    /**
     * This is the delegate whose onDestroyed callback and binding field onDestroy reads and then
     * clears.
     */
    public final FragmentViewBindingDelegate holder;

    public FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1(FragmentViewBindingDelegate delegate) {
        this.holder = delegate;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    // Hands the binding to the callback, then drops it once the view is destroyed.
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        FragmentViewBindingDelegate delegate = this.holder;
        Function1 onDestroyed = delegate.onDestroyed;
        if (onDestroyed != null) {
            ViewBinding binding = delegate.binding;
            // If a callback is set but there is no binding, this throws before the binding is
            // cleared.
            if (binding == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            onDestroyed.invoke(binding);
        }
        // The binding is cleared even when no callback is set, so the delegate stops holding the
        // destroyed view's binding.
        delegate.binding = null;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
