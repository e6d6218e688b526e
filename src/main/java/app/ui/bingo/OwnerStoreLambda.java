/*
 * Supplies either the ViewModelStore or the default CreationExtras of a lazily resolved view-model
 * store owner, as lazy view-model delegates need. The kinds come in three identical pairs: 0, 2
 * and 4 return the store, while 1, 3 and the default branch return the owner's extras. The Lazy is
 * read on every invoke, and the first read causes the owner to be resolved.
 */
package app.ui.bingo;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy view-model lambdas: the store or the default creation extras of a lazily resolved owner.
 */
public final class OwnerStoreLambda extends Lambda implements Function0 {
  /**
   * Kind 5 and every value outside 0 to 4 fall into the extras branch, not the store branch.
   */
  public final int kind;
  public final Object owner;

  /**
   * The owner may be any Lazy whose value is a ViewModelStoreOwner. The cast only happens inside
   * invoke, so a value of the wrong type throws ClassCastException at first use rather than here.
   */
  public OwnerStoreLambda(Lazy owner, int kind) {
    super(0);
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    // Kinds 0, 2 and 4 have the same body; only the pairing with a view model decides which one is
    // used.
    switch (kind) {
      case 0:
        return ((ViewModelStoreOwner) ((Lazy) owner).getValue()).getViewModelStore();
      case 1:
        ViewModelStoreOwner owner1 = (ViewModelStoreOwner) ((Lazy) owner).getValue();
        HasDefaultViewModelProviderFactory bear;
        if (owner1 instanceof HasDefaultViewModelProviderFactory) {
          bear = (HasDefaultViewModelProviderFactory) owner1;
        } else {
          bear = null;
        }
        // An owner without a default factory gets empty extras instead of its own.
        return bear != null ?
            bear.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      case 2:
        return ((ViewModelStoreOwner) ((Lazy) owner).getValue()).getViewModelStore();
      case 3:
        ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((Lazy) owner).getValue();
        HasDefaultViewModelProviderFactory unbear;
        if (owner2 instanceof HasDefaultViewModelProviderFactory) {
          unbear = (HasDefaultViewModelProviderFactory) owner2;
        } else {
          unbear = null;
        }
        return unbear != null ?
            unbear.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      case 4:
        return ((ViewModelStoreOwner) ((Lazy) owner).getValue()).getViewModelStore();
      default:
        ViewModelStoreOwner owner3 = (ViewModelStoreOwner) ((Lazy) owner).getValue();
        HasDefaultViewModelProviderFactory brr;
        if (owner3 instanceof HasDefaultViewModelProviderFactory) {
          brr = (HasDefaultViewModelProviderFactory) owner3;
        } else {
          brr = null;
        }
        return brr != null ?
            brr.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
  }
}
