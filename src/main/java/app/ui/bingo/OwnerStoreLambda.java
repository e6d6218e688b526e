package app.ui.bingo;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Lazy view-model lambdas: the store or the default creation extras of a lazily resolved owner.
 */
public final class OwnerStoreLambda extends i4.k_2 implements h4.a_2 {
  public final int kind;
  public final Object owner;

  public OwnerStoreLambda(U3.e_2 owner, int kind) {
    super(0);
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    // Even kinds return the owner's store and odd kinds its default creation extras; the pairs 0
    // and 1, 2 and 3, 4 and 5 are identical.
    switch (kind) {
      case 0:
        // getValue resolves the lazy owner, and the result must be a ViewModelStoreOwner or the
        // cast throws ClassCastException.
        return ((ViewModelStoreOwner) ((U3.e_2) owner).getValue()).getViewModelStore();
      case 1:
        ViewModelStoreOwner owner1 = (ViewModelStoreOwner) ((U3.e_2) owner).getValue();
        HasDefaultViewModelProviderFactory bear;
        if (owner1 instanceof HasDefaultViewModelProviderFactory) {
          bear = (HasDefaultViewModelProviderFactory) owner1;
        } else {
          bear = null;
        }
        // An owner without a default factory gets p0.a_2.b instead of its own extras.
        return bear != null ?
            bear.getDefaultViewModelCreationExtras() : p0.a_2.b;
      case 2:
        return ((ViewModelStoreOwner) ((U3.e_2) owner).getValue()).getViewModelStore();
      case 3:
        ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((U3.e_2) owner).getValue();
        HasDefaultViewModelProviderFactory unbear;
        if (owner2 instanceof HasDefaultViewModelProviderFactory) {
          unbear = (HasDefaultViewModelProviderFactory) owner2;
        } else {
          unbear = null;
        }
        return unbear != null ?
            unbear.getDefaultViewModelCreationExtras() : p0.a_2.b;
      case 4:
        return ((ViewModelStoreOwner) ((U3.e_2) owner).getValue()).getViewModelStore();
      // Any kind above 4 takes this branch, not only 5.
      default:
        ViewModelStoreOwner owner3 = (ViewModelStoreOwner) ((U3.e_2) owner).getValue();
        HasDefaultViewModelProviderFactory brr;
        if (owner3 instanceof HasDefaultViewModelProviderFactory) {
          brr = (HasDefaultViewModelProviderFactory) owner3;
        } else {
          brr = null;
        }
        return brr != null ?
            brr.getDefaultViewModelCreationExtras() : p0.a_2.b;
    }
  }
}
