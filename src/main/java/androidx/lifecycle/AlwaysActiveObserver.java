/*
 * Wraps a LiveData observer whose shouldBeActive is always true, so no lifecycle state can make it
 * inactive.
 */
package androidx.lifecycle;

public final class AlwaysActiveObserver extends ObserverWrapper {
    public AlwaysActiveObserver(LiveData mLiveData, Observer observer) {
        super(mLiveData, observer);
    }

    @Override // androidx.lifecycle.ObserverWrapper
    public final boolean shouldBeActive() {
        return true;
    }
}
