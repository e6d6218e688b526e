package app.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ads.InterstitialAdManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import di.FragmentComponentImpl;
import editor.PatternEditorFragmentComponentEntryPoint;
import exclude.ExcludeFragmentComponentEntryPoint;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import shortcuts.ExcludeRepository;
import selector.PatternSelectorFragmentComponentEntryPoint;
import net.fenrero.bingocaller.views.controller.HomeFragment;
import net.fenrero.bingocaller.views.exclude.ExcludeFragment;
import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment;
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment;

/**
 * Shared base for {@link HomeFragment} (kind 0), {@link ExcludeFragment} (kind 1),
 * {@link PatternEditorFragment} (kind 2) and {@link PatternSelectorFragment} (any other kind).
 * It supplies the component context and injects the fragment when it is attached.
 */
public abstract class InjectableFragment extends Fragment
    implements GeneratedComponentManager<Object> {

  public ContextWrapper componentContext;
  public boolean contextInjected;
  public volatile FragmentComponentManager componentManager;
  public final int kind;
  public final Object lock;
  public boolean injected;

  /**
   * Picks the content layout from {@code kind}.
   */
  public InjectableFragment(int kind) {
    // Layout resource ids: exclude, pattern editor, pattern selector, home.
    super(kind == 1 ? 2131492928 : kind == 2 ? 2131493025 : kind == 3 ? 2131493028 : 2131492929);
    this.kind = kind;
    lock = new Object();
    injected = false;
  }

  /**
   * Lazily creates the component manager and returns its component.
   */
  @Override
  public final Object generatedComponent() {
        // The field is volatile and rechecked under lock, so concurrent callers get one shared
        // ComponentManager and never see it half-built.
        if (this.componentManager == null) {
          synchronized (lock) {
            if (this.componentManager == null) {
              this.componentManager = new FragmentComponentManager(this);
            }
          }
        }
    // Every later call reuses the same manager, so the component is created once per fragment.
    return this.componentManager.generatedComponent();
  }

    /**
     * Creates a {@link ComponentContextWrapper} from {@code super.getContext()} if {@code componentContext} has
     * not already been instantiated.
     */
    public void ensureComponentContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
      // The flag records whether the host context passed ContextChecks when the wrapper was made.
      // getContext() keeps returning the wrapper while it stays set, even after super.getContext()
      // is null.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

  /**
   * Returns the component context, or null when the fragment has no context and
   * {@code contextInjected} is unset.
   */
  @Override
  public final Context getContext() {
        // Before attach, super.getContext() is null and contextInjected is false, so null is
        // returned and no wrapper is built.
        if (super.getContext() != null || contextInjected) {
            // Kind 3 and any other unmatched kind take the pattern selector branch.
            switch (kind) {
              case 0:
                ensureComponentContext();
                break;
              case 1:
                ensureExcludeContext();
                break;
              case 2:
                ensurePatternEditorContext();
                break;
              default:
                ensurePatternSelectorContext();
                break;
            }
      // The same wrapper instance is returned on every call once it exists.
      return componentContext;
    } else {
      return null;
    }
  }

  /**
   * Wraps the default factory so view models can receive injected dependencies.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

    /**
     * Creates a {@link ComponentContextWrapper} from {@code super.getContext()} if {@code componentContext} has
     * not already been instantiated.
     */
    public void ensureExcludeContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Creates a {@link ComponentContextWrapper} from {@code super.getContext()} if {@code componentContext} has
     * not already been instantiated.
     */
    public void ensurePatternEditorContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Creates a {@link ComponentContextWrapper} from {@code super.getContext()} if {@code componentContext} has
     * not already been instantiated.
     */
    public void ensurePatternSelectorContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

  /**
   * Injects the {@link HomeFragment} dependencies once.
   */
  public void injectMembers() {
    if (!injected) {
            injected = true;
      // The flag is set before the lookups, so a second attach call skips injection. The cast to
      // HomeFragment holds only for kind 0, the only kind that calls this method.
      FragmentComponentEntryPoint entryPoint = ((FragmentComponentEntryPoint) generatedComponent());
      HomeFragment self = (HomeFragment) this;
      FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
      // The ad manager comes from the singleton component and the repository from the
      // activity-retained component.
      self.adManager = (InterstitialAdManager) component.singletonComponent.interstitialAdManagerProvider.get();
      self.scManager = (ExcludeRepository) component.activityRetainedComponent.excludeRepositoryProvider.get();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // The superclass must attach first so that super.getContext() is non-null when the wrapper is
    // created below.
    super.onAttach(context);
    switch (kind) {
      case 0:
        ensureComponentContext();
        injectMembers();
        return;
      case 1:
        ensureExcludeContext();
        // Setting the flag makes the entry point and type checks run once per instance, however
        // many times attach is called.
        if (!injected) {
                injected = true;
          // No members to inject; only the component and fragment types are checked.
          ExcludeFragmentComponentEntryPoint entryPoint = ((ExcludeFragmentComponentEntryPoint) generatedComponent());
          ExcludeFragment self = (ExcludeFragment) this;
        }
        return;
      case 2:
        ensurePatternEditorContext();
        if (!injected) {
                injected = true;
          // No members to inject; only the component and fragment types are checked.
          PatternEditorFragmentComponentEntryPoint entryPoint = ((PatternEditorFragmentComponentEntryPoint) generatedComponent());
          PatternEditorFragment self = (PatternEditorFragment) this;
        }
        return;
      default:
        ensurePatternSelectorContext();
        if (!injected) {
                injected = true;
          // No members to inject; only the component and fragment types are checked.
          PatternSelectorFragmentComponentEntryPoint entryPoint = ((PatternSelectorFragmentComponentEntryPoint) generatedComponent());
          PatternSelectorFragment self = (PatternSelectorFragment) this;
        }
        return;
    }
  }

  /**
   * Clones the inflater so views are inflated with a component context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Unlike getContext(), each call builds a new wrapper around the inflater instead of reusing
    // componentContext.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
        // The wrapper is never rebuilt once set, so a fragment re-attached to a different activity
        // fails here instead of keeping the old activity's context.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is ensured before injection because injectMembers() resolves the component
    // through it.
    switch (kind) {
      case 0:
        ensureComponentContext();
        injectMembers();
        return;
      case 1:
        ensureExcludeContext();
        if (!injected) {
                injected = true;
          // No members to inject; only the component and fragment types are checked.
          ExcludeFragmentComponentEntryPoint entryPoint = ((ExcludeFragmentComponentEntryPoint) generatedComponent());
          ExcludeFragment self = (ExcludeFragment) this;
        }
        return;
      case 2:
        ensurePatternEditorContext();
        if (!injected) {
                injected = true;
          // No members to inject; only the component and fragment types are checked.
          PatternEditorFragmentComponentEntryPoint entryPoint = ((PatternEditorFragmentComponentEntryPoint) generatedComponent());
          PatternEditorFragment self = (PatternEditorFragment) this;
        }
        return;
      default:
        ensurePatternSelectorContext();
        if (!injected) {
                injected = true;
          // No members to inject; only the component and fragment types are checked.
          PatternSelectorFragmentComponentEntryPoint entryPoint = ((PatternSelectorFragmentComponentEntryPoint) generatedComponent());
          PatternSelectorFragment self = (PatternSelectorFragment) this;
        }
        return;
    }
  }
}
