/*
 * Supplies either a ViewModelStore or default CreationExtras from a NavBackStackEntry held in a
 * Lazy, choosing by branch. The Lazy computes its value on the first getValue, so the entry is
 * looked up only when a store or extras are first requested, and later calls reuse it.
 */
package app.tts.coroutines;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavBackStackEntry;

public final class ViewModelStoreAccessor extends Lambda implements Function0 {
    public final int branch;
    public final Lazy viewModelLazy;

    public ViewModelStoreAccessor(Lazy lazy, int i) {
        super(0);
        this.branch = i;
        this.viewModelLazy = lazy;
    }

    // Even branches supply the owner's ViewModelStore, odd ones its default creation extras
    @Override
    public final Object invoke() {
        // Branches 0, 2, 4 and 6 return the store; 1, 3, 5 and every other value, including 7, 8
        // or a negative one, fall to the default case and return the extras.
        switch (this.branch) {
            case 0:
                return ((NavBackStackEntry) this.viewModelLazy.getValue()).getViewModelStore();
            case 1:
                return ((NavBackStackEntry) this.viewModelLazy.getValue()).getDefaultViewModelCreationExtras();
            case 2:
                return ((NavBackStackEntry) this.viewModelLazy.getValue()).getViewModelStore();
            case 3:
                return ((NavBackStackEntry) this.viewModelLazy.getValue()).getDefaultViewModelCreationExtras();
            case 4:
                return ((NavBackStackEntry) this.viewModelLazy.getValue()).getViewModelStore();
            case 5:
                return ((NavBackStackEntry) this.viewModelLazy.getValue()).getDefaultViewModelCreationExtras();
            case 6:
                return ((NavBackStackEntry) this.viewModelLazy.getValue()).getViewModelStore();
            default:
                return ((NavBackStackEntry) this.viewModelLazy.getValue()).getDefaultViewModelCreationExtras();
        }
    }
}
