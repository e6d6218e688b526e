package app.tts.coroutines;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import y0.l_2;

/**
 * Resolves viewModelLazy on every call, never earlier. The branch chooses between the
 * ViewModelStore and the creation extras. Any value above 6, or below 0, takes the extras path.
 */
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
        switch (this.branch) {
            case 0:
                return ((l_2) this.viewModelLazy.getValue()).getViewModelStore();
            case 1:
                return ((l_2) this.viewModelLazy.getValue()).getDefaultViewModelCreationExtras();
            case 2:
                return ((l_2) this.viewModelLazy.getValue()).getViewModelStore();
            case 3:
                return ((l_2) this.viewModelLazy.getValue()).getDefaultViewModelCreationExtras();
            case 4:
                return ((l_2) this.viewModelLazy.getValue()).getViewModelStore();
            case 5:
                return ((l_2) this.viewModelLazy.getValue()).getDefaultViewModelCreationExtras();
            case 6:
                return ((l_2) this.viewModelLazy.getValue()).getViewModelStore();
            default:
                return ((l_2) this.viewModelLazy.getValue()).getDefaultViewModelCreationExtras();
        }
    }
}
