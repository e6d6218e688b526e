/*
 * Base for LiveData observer wrappers: subclasses decide when they should be active, and
 * activeStateChanged keeps the LiveData's active count and its onActive and onInactive calls in
 * step with each wrapper's active flag.
 */
package androidx.lifecycle;

public abstract class ObserverWrapper {
    public boolean b;
    public final LiveData d;
    public int c;
    public final Observer a;

    public ObserverWrapper(LiveData mLiveData, Observer observer) {
        this.d = mLiveData;
        this.c = -1;
        this.a = observer;
    }

    public final void activeStateChanged(boolean newActive) {
        // Repeating the current state does nothing, so the count moves by exactly one per real
        // change.
        if(newActive == this.b) {
            return;
        }

        this.b = newActive;
        int change = newActive ? 1 : -1;
        LiveData liveData = this.d;
        int previousCount = liveData.mActiveCount;
        liveData.mActiveCount = change + previousCount;
        // The flag stops a nested call from running its own loop, and the outer loop picks up the
        // count change that the nested call made. Example: the count goes from 0 to 1, and
        // onActive makes another wrapper inactive, dropping the count back to 0, so the next pass
        // calls onInactive.
        if(!liveData.mChangingActiveState) {
            liveData.mChangingActiveState = true;
            // Keep notifying until the active count stops changing during callbacks.
            while(true) {
                try {
                    int currentCount = liveData.mActiveCount;
                    if(previousCount != currentCount) {
                        boolean becameInactive = previousCount > 0 && currentCount == 0;
                        boolean becameActive = previousCount == 0 && currentCount > 0;
                        if(becameActive) {
                            liveData.onActive();
                        }
                        else if(becameInactive) {
                            liveData.onInactive();
                        }

                        previousCount = currentCount;
                        continue;
                    }
                }
                catch(Throwable e) {
                    liveData.mChangingActiveState = false;
                    throw e;
                }

                liveData.mChangingActiveState = false;
                break;
            }
        }

        // Only a wrapper that ends up active gets the current value dispatched to it.
        if(this.b) {
            liveData.dispatchingValue(this);
        }
    }

    public void detachObserver() {
    }

    public boolean isAttachedTo(LifecycleOwner lifecycleOwner) {
        return false;
    }

    public abstract boolean shouldBeActive();
}
