package app.ui.bingo;

import androidx.lifecycle.ViewModelStoreOwner;

import pattern.editor.FragmentArgumentsProvider;

import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.views.exclude.ExcludeFragment;
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSEnginesFragment;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSLanguagesFragment;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSPreviewDialog;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment;

/** No-argument lambdas merged into one class; {@code kind} selects the body. */
public final class ProviderLambda extends i4.k_2 implements h4.a_2 {
  public final int kind;
  public final Object target;

  public ProviderLambda(Object target, int kind) {
    super(0);
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    // A kind that does not match target's type throws ClassCastException.
    switch (kind) {
      case 0:
        return (ExcludeFragment) target;
      case 1:
        // target must be another ProviderLambda whose result is a ViewModelStoreOwner, such as
        // kind 0 or 3, which return the fragment itself.
        return (ViewModelStoreOwner) ((ProviderLambda) target).invoke();
      case 2:
        return (ViewModelStoreOwner) ((FragmentArgumentsProvider) target).invoke();
      case 3:
        return (PatternSelectorFragment) target;
      case 4:
        return (ViewModelStoreOwner) ((ProviderLambda) target).invoke();
      case 5:
        ((b.n_2) target).reportFullyDrawn();
        return U3.u_2.a;
      case 6:
        ((b.G_2) target).b();
        return U3.u_2.a;
      case 7:
        // Kinds 7 to 10 all pass the same graph id, R.id.tts_nav_graph, each from its own TTS
        // screen.
        return a.a_2.P((TTSEnginesFragment) target)
            .e(R.id.tts_nav_graph);
      case 8:
        return a.a_2.P((TTSLanguagesFragment) target)
            .e(R.id.tts_nav_graph);
      case 9:
        return a.a_2.P((TTSPreviewDialog) target)
            .e(R.id.tts_nav_graph);
      case 10:
        return a.a_2.P((TTSVoicesFragment) target)
            .e(R.id.tts_nav_graph);
      // Every kind above 10 lands here and takes target as a uri pattern string.
      default:
        String uriPattern = (String) target;
        i4.j_2.e(uriPattern, "uriPattern");
        return new y0.z_2(uriPattern, null, null);
    }
  }
}
