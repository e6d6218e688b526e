package app.ui.bingo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import net.fenrero.bingocaller.views.exclude.ExcludeFragment;
import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment;
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSEnginesFragment;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSLanguagesFragment;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSPreviewDialog;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment;

/** Lazy view-model lambdas that produce the view-model factory for a fragment. */
public final class FactoryLambda extends i4.k_2 implements h4.a_2 {
  public final int kind;
  public final Fragment fragment;
  public final Object owner;

  public FactoryLambda(Fragment fragment, U3.e_2 owner, int kind) {
    super(0);
    this.kind = kind;
    this.fragment = fragment;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    // Kinds 0 to 2 prefer the owner's factory and fall back to the fragment's; kinds 3 and up
    // build a factory from the activity.
    switch (kind) {
      case 0:
        ViewModelStoreOwner owner0 = (ViewModelStoreOwner) ((U3.e_2) owner).getValue();
        HasDefaultViewModelProviderFactory bear0;
        if (owner0 instanceof HasDefaultViewModelProviderFactory) {
          bear0 = (HasDefaultViewModelProviderFactory) owner0;
        } else {
          bear0 = null;
        }
        ViewModelProvider.Factory h0 = null;
        // The owner's factory is used only if the owner has a default factory and it is non-null.
        if (bear0 != null && (h0 = bear0.getDefaultViewModelProviderFactory()) != null) {
          return h0;
        }
        // fragment must be the type named for this kind, here an ExcludeFragment, or the cast
        // throws ClassCastException.
        return ((ExcludeFragment) fragment).getDefaultViewModelProviderFactory();
      case 1:
        ViewModelStoreOwner owner1 = (ViewModelStoreOwner) ((U3.e_2) owner).getValue();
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
        ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((U3.e_2) owner).getValue();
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
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        FragmentActivity act3 = ((TTSEnginesFragment) fragment).requireActivity();
        i4.j_2.d(act3, "requireActivity()");
        return t4.E_2.i(act3,
            ((y0.l_2) ((U3.k_2) owner).getValue()).w);
      case 4:
        FragmentActivity act4 = ((TTSLanguagesFragment) fragment).requireActivity();
        i4.j_2.d(act4, "requireActivity()");
        return t4.E_2.i(act4,
            ((y0.l_2) ((U3.k_2) owner).getValue()).w);
      case 5:
        FragmentActivity act5 = ((TTSPreviewDialog) fragment).requireActivity();
        i4.j_2.d(act5, "requireActivity()");
        return t4.E_2.i(act5,
            ((y0.l_2) ((U3.k_2) owner).getValue()).w);
      // Kind 6 and any larger kind take this branch.
      default:
        FragmentActivity act6 = ((TTSVoicesFragment) fragment).requireActivity();
        i4.j_2.d(act6, "requireActivity()");
        return t4.E_2.i(act6,
            ((y0.l_2) ((U3.k_2) owner).getValue()).w);
    }
  }
}
