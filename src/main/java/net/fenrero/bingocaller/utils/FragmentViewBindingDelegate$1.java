/*
 * Follows the fragment's own lifecycle and uses it to attach a ViewLifecycleOwnerLiveDataObserver
 * to the fragment's view-lifecycle-owner LiveData. The observer is subscribed in onCreate and
 * removed in onDestroy. The other callbacks do nothing.
 */
package net.fenrero.bingocaller.utils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import utils.FragmentViewBindingDelegate;
import utils.ViewLifecycleOwnerLiveDataObserver;

public final class FragmentViewBindingDelegate$1 implements DefaultLifecycleObserver {
    public final FragmentViewBindingDelegate delegate;
    public final ViewLifecycleOwnerLiveDataObserver viewLifecycleOwnerLiveDataObserver;

    public FragmentViewBindingDelegate$1(FragmentViewBindingDelegate delegate) {
        this.delegate = delegate;
        // The observer is built once, so removeObserver in onDestroy removes the same instance
        // that observeForever added.
        this.viewLifecycleOwnerLiveDataObserver = new ViewLifecycleOwnerLiveDataObserver(delegate);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // observeForever is not bound to any lifecycle, so the observer stays registered until the
        // matching removal in onDestroy.
        this.delegate.fragment.getViewLifecycleOwnerLiveData().observeForever(this.viewLifecycleOwnerLiveDataObserver);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.delegate.fragment.getViewLifecycleOwnerLiveData().removeObserver(this.viewLifecycleOwnerLiveDataObserver);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
