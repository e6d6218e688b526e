/*
 * Shows a settings screen listing text-to-speech engines. Once the view exists, onViewCreated
 * binds a toolbar, a list and three preference rows, attaches an adapter, and starts a coroutine
 * tied to the view's lifecycle. The shared SettingsViewModel2 is created by ViewModelLazy only on
 * first access. Hilt setup happens on attach: either onAttach overload builds a context wrapper
 * and resolves the entry point once, getContext and onGetLayoutInflater hand out that wrapper, and
 * the view model factory is wrapped by Hilt's. The system-settings row is shown only when the
 * device resolves one of two settings intents.
 */
package net.fenrero.bingocaller.views.settings.newsettings.tts;

import actions.IntentLauncher;

import androidx.lifecycle.ViewModelLazy;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import databinding.SettingsPatternBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.base.fragment.ClickHandler;

import app.ui.bingo.FactoryLambda;
import app.ui.bingo.ProviderLambda;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.SettingsViewModel2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;

import app.tts.coroutines.EngineListAdapter;
import tts.EnginesEntryPoint;
import app.tts.coroutines.EnginesLifecycleStarter;
import app.tts.coroutines.TtsEngineActions;
import app.tts.coroutines.ViewModelStoreAccessor;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.fenrero.bingocaller.widgets.SimplePreference;

import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.viewbinding.ViewBindings;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Implements GeneratedComponentManager so that Hilt can ask this fragment for its component
 * through generatedComponent.
 */
public final class TTSEnginesFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Set in onViewCreated and not cleared in onDestroyView. Each later read goes through a null
     * check that throws Kotlin's uninitialized-property exception if onViewCreated never assigned
     * it.
     */
    public SettingsPatternBinding binding;

    /**
     * Holds an adapter only while a view exists; onDestroyView sets it back to null.
     */
    public EngineListAdapter adapter;

    /**
     * Resolves the view model on its first getValue call, so constructing the fragment never
     * touches a ViewModelStore.
     */
    public final ViewModelLazy viewModel;

    /**
     * Created at most once by generatedComponent. It is volatile so that a thread reading it
     * outside the lock sees a fully created manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Keeps the entry-point lookup to a single run, even though both onAttach overloads reach it.
     */
    public boolean injected = false;

    /**
     * Built once from the base context and reused on every later attach. onAttach(Activity)
     * refuses an attach to a different activity because this wrapper is never rebuilt.
     */
    public ContextWrapper componentContext;

    /**
     * Records whether Hilt's get-context fix is disabled. When true, getContext keeps returning
     * the wrapper after the base context is gone.
     */
    public boolean contextInjected;

    public TTSEnginesFragment() {
        // Passing the layout resource to the Fragment constructor lets the default onCreateView
        // inflate it, so onViewCreated only has to bind views.
        super(2131493051);
        // View model, created on first access
        Lazy ownerLazy = LazyKt.lazy(new ProviderLambda(this, 7));
        // By the order of ViewModelLazy's parameters, this accessor supplies the ViewModelStore
        // and the one two lines down supplies the creation extras. Both read from the same lazily
        // found owner.
        ViewModelStoreAccessor storeProducer = new ViewModelStoreAccessor(ownerLazy, 0);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel2.class);
        ViewModelStoreAccessor extrasProducer = new ViewModelStoreAccessor(ownerLazy, 1);
        FactoryLambda factoryProducer = new FactoryLambda(this, ownerLazy, 3);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        // Runs only until the first wrapper exists. Both values are computed together, so
        // contextInjected always describes the moment the wrapper was made.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the fix enabled, the base context is null and null
        // is returned. Otherwise the wrapper is returned, and it is created on demand if needed.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory with Hilt's, so view models requested through the
        // default factory can be built with injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built here, where the base context is set, so later getContext calls
        // return it without creating it.
        ensureComponentContext();
        // The flag is set before the lookup, so the cast below runs at most once per fragment. The
        // cast throws ClassCastException if the component does not implement this screen's entry
        // point interface.
        if (!injected) {
            injected = true;
            // Hilt injection; this fragment has no injected members
            ((EnginesEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onDestroyView() {
        // Throws when onViewCreated never assigned the binding.
        SettingsPatternBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding.recyclerView).setAdapter(null);
        // Detaching the adapter above releases the RecyclerView's hold on it, and clearing this
        // field drops the fragment's. The binding itself stays until the next onViewCreated
        // replaces it.
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt context wrapper, so views inflated through it see this
        // fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // missingId always holds the ID currently being checked, so when a lookup returns null the
        // exception below names exactly that view. The divider and the scroll view are only
        // checked for presence and are not kept in the binding.
        int missingId = 2131296325;
        if ((MaterialDivider) ViewBindings.findChildViewById(view, 2131296325) != null) {
            missingId = 2131296681;
            SimplePreference actionPreference = (SimplePreference) ViewBindings.findChildViewById(view, 2131296681);
            if (actionPreference != null) {
                missingId = 2131296689;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296689);
                if (recyclerView != null) {
                    missingId = 2131296969;
                    SimplePreference otherActionPreference = (SimplePreference) ViewBindings.findChildViewById(view, 2131296969);
                    if (otherActionPreference != null) {
                        missingId = 2131297026;
                        if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131297026) != null) {
                            missingId = 2131297092;
                            SimplePreference systemSettingsPreference = (SimplePreference) ViewBindings.findChildViewById(view, 2131297092);
                            if (systemSettingsPreference != null) {
                                missingId = 2131297139;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297139);
                                if (toolbar != null) {
                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                    this.binding = new SettingsPatternBinding(actionPreference, recyclerView,
                                            otherActionPreference, systemSettingsPreference, toolbar);

                                    toolbar.setNavigationOnClickListener(new ClickHandler(this, 10));

                                    // A new adapter is made for each view, since onDestroyView
                                    // discarded the previous one.
                                    EngineListAdapter localAdapter = new EngineListAdapter();
                                    SettingsPatternBinding binding2 = this.binding;
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((RecyclerView) binding2.recyclerView).setAdapter(localAdapter);
                                    this.adapter = localAdapter;

                                    getContext();
                                    // A LinearLayoutManager built with only a context lays the
                                    // list out vertically.
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                                    SettingsPatternBinding binding3 = this.binding;
                                    if (binding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((RecyclerView) binding3.recyclerView).setLayoutManager(layoutManager);

                                    SettingsPatternBinding binding4 = this.binding;
                                    if (binding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TtsEngineActions installAction = new TtsEngineActions(this, 0);
                                    ((SimplePreference) binding4.actionPreference).helper = installAction;

                                    // requireActivity throws IllegalStateException when there is
                                    // no host activity; the activity is present during
                                    // onViewCreated.
                                    PackageManager pm = requireActivity().getPackageManager();
                                    Intrinsics.checkNotNullExpressionValue(pm, "getPackageManager(...)");

                                    // Prefer the system TTS settings screen, else the engine's voice data installer
                                    Intent settingsIntent = new Intent();
                                    // The system TTS settings action is tried first.
                                    // resolveActivity returns null when no installed activity
                                    // handles the intent, and then the intent is discarded.
                                    settingsIntent.setFlags(268435456);
                                    settingsIntent.setAction("com.android.settings.TTS_SETTINGS");
                                    if (settingsIntent.resolveActivity(pm) == null) {
                                        settingsIntent = null;
                                    }
                                    // Reached only when the first intent did not resolve. The
                                    // fallback uses the engine voice-data install action and is
                                    // likewise dropped when nothing handles it, which leaves
                                    // settingsIntent null.
                                    if (settingsIntent == null) {
                                        settingsIntent = new Intent();
                                        settingsIntent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                                        settingsIntent.setFlags(268435456);
                                        if (settingsIntent.resolveActivity(pm) == null) {
                                            settingsIntent = null;
                                        }
                                    }

                                    // With no resolvable intent the row is set GONE, so it takes
                                    // no space and receives no taps. With either intent it is
                                    // VISIBLE.
                                    SettingsPatternBinding binding5 = this.binding;
                                    if (binding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((SimplePreference) binding5.systemSettingsPreference).setVisibility(settingsIntent != null ? 0 : 8);

                                    SettingsPatternBinding binding6 = this.binding;
                                    if (binding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The launcher is built even when settingsIntent is null; in
                                    // that case the row holding it is hidden.
                                    IntentLauncher launchAction = new IntentLauncher(1, settingsIntent, this);
                                    ((SimplePreference) binding6.systemSettingsPreference).helper = launchAction;

                                    TtsEngineActions checkAction = new TtsEngineActions(this, 1);
                                    ((SimplePreference) binding6.otherActionPreference).helper = checkAction;

                                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                                    // Coroutines in the view lifecycle's scope are cancelled when
                                    // the view is destroyed, so the work started here ends with
                                    // this view and not with the fragment.
                                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
                                    EnginesLifecycleStarter lifecycleStarter = new EnginesLifecycleStarter(this, null);
                                    // CoroutineStart.DEFAULT schedules the body at once on the
                                    // scope's dispatcher. Each onViewCreated launches a fresh job.
                                    BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, lifecycleStarter);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null. getResourceName turns the ID into its
        // resource name for the message, and the caller sees a NullPointerException.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A wrapper from an earlier attach must belong to this same activity. Attaching to another
        // activity makes checkState throw IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Whichever onAttach overload reaches this first does the lookup; the other finds injected
        // already true.
        if (!injected) {
            injected = true;
            ((EnginesEntryPoint) generatedComponent()).getClass();
        }
    }

    /**
     * The view model the TTS screens share (nav-graph scoped); the first call creates or fetches it,
     * so the fragment must be attached by then.
     */
    public final SettingsViewModel2 getViewModel() {
        return (SettingsViewModel2) viewModel.getValue();
    }
}
