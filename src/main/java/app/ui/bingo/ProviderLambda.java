/*
 * Returns a value chosen by kind for lazy view-model and navigation setup: a fragment itself,
 * another provider's result cast to ViewModelStoreOwner, a back-stack entry of the TTS navigation
 * graph, or a NavDeepLink. Kinds 5 and 6 instead report a screen as fully drawn and return Unit.
 * The target is untyped, so each kind expects one specific target type, and a mismatch throws
 * ClassCastException.
 */
package app.ui.bingo;

import androidx.activity.ComponentActivity;
import androidx.activity.FullyDrawnReporter;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavDeepLink;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pattern.editor.FragmentArgumentsProvider;

import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.views.exclude.ExcludeFragment;
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSEnginesFragment;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSLanguagesFragment;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSPreviewDialog;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment;

/** No-argument lambdas merged into one class; {@code kind} selects the body. */
public final class ProviderLambda extends Lambda<Object> implements Function0<Object> {
  public final int kind;
  public final Object target;

  public ProviderLambda(Object target, int kind) {
    super(0);
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return (ExcludeFragment) target;
      case 1:
        // Chains providers by casting the inner provider's result to ViewModelStoreOwner, so the
        // inner kind must return one, such as a fragment from kind 0 or 3.
        return (ViewModelStoreOwner) ((ProviderLambda) target).invoke();
      case 2:
        return (ViewModelStoreOwner) ((FragmentArgumentsProvider) target).invoke();
      case 3:
        return (PatternSelectorFragment) target;
      case 4:
        return (ViewModelStoreOwner) ((ProviderLambda) target).invoke();
      case 5:
        ((ComponentActivity) target).reportFullyDrawn();
        return Unit.INSTANCE;
      case 6:
        ((FullyDrawnReporter) target).fullyDrawnReported();
        return Unit.INSTANCE;
      case 7:
        // getBackStackEntry throws IllegalArgumentException when tts_nav_graph is not on the back
        // stack, so these kinds only work for fragments shown inside that graph.
        return NavHostFragment.findNavController((TTSEnginesFragment) target)
            .getBackStackEntry(R.id.tts_nav_graph);
      case 8:
        return NavHostFragment.findNavController((TTSLanguagesFragment) target)
            .getBackStackEntry(R.id.tts_nav_graph);
      case 9:
        return NavHostFragment.findNavController((TTSPreviewDialog) target)
            .getBackStackEntry(R.id.tts_nav_graph);
      case 10:
        return NavHostFragment.findNavController((TTSVoicesFragment) target)
            .getBackStackEntry(R.id.tts_nav_graph);
      default:
        // Every kind above 10 or below 0 builds a deep link with no action or MIME type, and the
        // target must be a non-null String.
        String uriPattern = (String) target;
        Intrinsics.checkNotNullParameter(uriPattern, "uriPattern");
        return new NavDeepLink(uriPattern, null, null);
    }
  }
}
