/*
 * Produces the ViewModelProvider.Factory for a fragment's lazily created view model, with kind
 * choosing both the fragment type and the strategy. Kinds 0 to 2 prefer the default factory of a
 * lazily resolved view-model store owner and fall back to the fragment's own default factory.
 * Kinds 3 to 6 resolve a navigation back-stack entry and pass its default factory to Hilt's
 * activity factory for the fragment's activity. Each branch casts fragment to one specific class
 * where it uses it, so a kind that does not match the fragment throws ClassCastException on that
 * path.
 */
package app.ui.bingo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.fenrero.bingocaller.views.exclude.ExcludeFragment;
import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment;
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSEnginesFragment;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSLanguagesFragment;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSPreviewDialog;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment;

/** Lazy view-model lambdas that produce the view-model factory for a fragment. */
public final class FactoryLambda extends Lambda<Object> implements Function0<Object> {
  /**
   * Set once at construction. Values 0 to 2 use the owner's factory; 3 to 5, and every other value
   * through the default branch, use a back-stack entry.
   */
  public final int kind;
  public final Fragment fragment;
  /**
   * Stored as Object but read as a Lazy in every branch. Calling getValue resolves the owner on
   * first use, so no lookup happens until a factory is requested.
   */
  public final Object owner;

  public FactoryLambda(Fragment fragment, Lazy owner, int kind) {
    super(0);
    this.kind = kind;
    this.fragment = fragment;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        ViewModelStoreOwner owner0 = (ViewModelStoreOwner) ((Lazy) owner).getValue();
        HasDefaultViewModelProviderFactory bear0;
        // An owner that does not implement HasDefaultViewModelProviderFactory leaves this null,
        // which sends control to the fragment fallback below.
        if (owner0 instanceof HasDefaultViewModelProviderFactory) {
          bear0 = (HasDefaultViewModelProviderFactory) owner0;
        } else {
          bear0 = null;
        }
        ViewModelProvider.Factory h0 = null;
        if (bear0 != null && (h0 = bear0.getDefaultViewModelProviderFactory()) != null) {
          return h0;
        }
        return ((ExcludeFragment) fragment).getDefaultViewModelProviderFactory();
      case 1:
        ViewModelStoreOwner owner1 = (ViewModelStoreOwner) ((Lazy) owner).getValue();
        HasDefaultViewModelProviderFactory bear1;
        if (owner1 instanceof HasDefaultViewModelProviderFactory) {
          bear1 = (HasDefaultViewModelProviderFactory) owner1;
        } else {
          bear1 = null;
        }
        ViewModelProvider.Factory h1 = null;
        if (bear1 != null && (h1 = bear1.getDefaultViewModelProviderFactory()) != null) {
          return h1;
        }
        return ((PatternEditorFragment) fragment).getDefaultViewModelProviderFactory();
      case 2:
        ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((Lazy) owner).getValue();
        HasDefaultViewModelProviderFactory bear2;
        if (owner2 instanceof HasDefaultViewModelProviderFactory) {
          bear2 = (HasDefaultViewModelProviderFactory) owner2;
        } else {
          bear2 = null;
        }
        ViewModelProvider.Factory h2 = null;
        if (bear2 != null && (h2 = bear2.getDefaultViewModelProviderFactory()) != null) {
          return h2;
        }
        return ((PatternSelectorFragment) fragment).getDefaultViewModelProviderFactory();
      case 3:
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // factory may only be requested while the fragment is attached.
        FragmentActivity act3 = ((TTSEnginesFragment) fragment).requireActivity();
        Intrinsics.checkNotNullExpressionValue(act3, "requireActivity()");
        // For these kinds the Lazy owner must resolve to a NavBackStackEntry. Its default factory
        // is handed to Hilt as the delegate to wrap.
        return DefaultViewModelFactories.getActivityFactory(act3,
            ((NavBackStackEntry) ((Lazy) owner).getValue()).getDefaultViewModelProviderFactory());
      case 4:
        FragmentActivity act4 = ((TTSLanguagesFragment) fragment).requireActivity();
        Intrinsics.checkNotNullExpressionValue(act4, "requireActivity()");
        return DefaultViewModelFactories.getActivityFactory(act4,
            ((NavBackStackEntry) ((Lazy) owner).getValue()).getDefaultViewModelProviderFactory());
      case 5:
        FragmentActivity act5 = ((TTSPreviewDialog) fragment).requireActivity();
        Intrinsics.checkNotNullExpressionValue(act5, "requireActivity()");
        return DefaultViewModelFactories.getActivityFactory(act5,
            ((NavBackStackEntry) ((Lazy) owner).getValue()).getDefaultViewModelProviderFactory());
      default:
        FragmentActivity act6 = ((TTSVoicesFragment) fragment).requireActivity();
        Intrinsics.checkNotNullExpressionValue(act6, "requireActivity()");
        return DefaultViewModelFactories.getActivityFactory(act6,
            ((NavBackStackEntry) ((Lazy) owner).getValue()).getDefaultViewModelProviderFactory());
    }
  }
}
