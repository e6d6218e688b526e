/*
 * Ties a LiveData observer to a lifecycle owner: it is active while the owner is at least STARTED,
 * and it is removed once the owner is DESTROYED. Each lifecycle read casts getLifecycle() to
 * LifecycleRegistry, so owners must use that class.
 */
package androidx.lifecycle;

public final class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
    public final LiveData f;
    public final Object e;

    public LifecycleBoundObserver(LiveData mLiveData, LifecycleOwner owner, Observer observer) {
        super(mLiveData, observer);
        this.f = mLiveData;
        this.e = owner;
    }

    @Override // androidx.lifecycle.ObserverWrapper
    public final void detachObserver() {
        ((LifecycleOwner)this.e).getLifecycle().removeObserver(this);
    }

    @Override // androidx.lifecycle.ObserverWrapper
    public final boolean isAttachedTo(LifecycleOwner lifecycleOwner) {
        return this.e == lifecycleOwner;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Object owner = this.e;
        Lifecycle.State state = ((LifecycleRegistry)((LifecycleOwner)owner).getLifecycle()).state;
        // A destroyed owner passes the wrapped observer to removeObserver on the LiveData instead
        // of only marking it inactive.
        if(state == Lifecycle.State.DESTROYED) {
            this.f.removeObserver(this.a);
        }
        else {
            Lifecycle.State previous = null;
            // activeStateChanged can run callbacks that move the lifecycle again, so the state is
            // read again and the update repeats until it stops changing; previous starts null to
            // force one pass.
            while(previous != state) {
                this.activeStateChanged(this.shouldBeActive());
                previous = state;
                state = ((LifecycleRegistry)((LifecycleOwner)owner).getLifecycle()).state;
            }
        }
    }

    @Override // androidx.lifecycle.ObserverWrapper
    public final boolean shouldBeActive() {
        // Enum order makes STARTED and RESUMED active and CREATED inactive.
        return ((LifecycleRegistry)((LifecycleOwner)this.e).getLifecycle()).state.compareTo(Lifecycle.State.STARTED) >= 0;
    }
}
