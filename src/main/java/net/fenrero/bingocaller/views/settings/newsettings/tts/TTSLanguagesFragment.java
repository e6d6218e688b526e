/*
 * Shows a list of text-to-speech languages. onViewCreated binds a toolbar and a RecyclerView,
 * builds a LanguageListAdapter seeded with the view model's selectedVoice, and starts a coroutine
 * in the view's lifecycle scope. The shared SettingsViewModel2 is resolved lazily by ViewModelLazy
 * and is first forced during onViewCreated. Hilt setup uses a context wrapper built once, an
 * entry-point lookup that runs once across both onAttach overloads, and a Hilt-wrapped view model
 * factory.
 */
package net.fenrero.bingocaller.views.settings.newsettings.tts;

import androidx.lifecycle.ViewModelLazy;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import databinding.ListToolbarBinding;

import app.service.flows.TtsVoice;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.base.fragment.ClickHandler;

import app.ui.bingo.FactoryLambda;
import app.ui.bingo.ProviderLambda;

import android.app.Activity;
import android.content.Context;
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

import app.tts.coroutines.LanguageListAdapter;
import tts.LanguagesEntryPoint;
import app.tts.coroutines.LanguagesLifecycleStarter;
import app.tts.coroutines.ViewModelStoreAccessor;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class TTSLanguagesFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Assigned in onViewCreated and kept after onDestroyView. Reads throw Kotlin's
     * uninitialized-property exception if it was never assigned.
     */
    public ListToolbarBinding binding;

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    public LanguageListAdapter adapter;

    /**
     * Nothing is created until getValue. The owner lookup is itself lazy and is shared by the
     * store and extras accessors.
     */
    public final ViewModelLazy viewModel;

    /**
     * Made visible through this volatile field after it is created under componentLock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ContextWrapper componentContext;

    /**
     * True when Hilt's get-context fix is disabled, which lets getContext keep returning the
     * wrapper once the base context is null.
     */
    public boolean contextInjected;

    public TTSLanguagesFragment() {
        // The default onCreateView inflates the layout resource given here.
        super(2131493053);
        // View model, created on first access
        Lazy ownerLazy = LazyKt.lazy(new ProviderLambda(this, 8));
        ViewModelStoreAccessor storeProducer = new ViewModelStoreAccessor(ownerLazy, 2);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel2.class);
        ViewModelStoreAccessor extrasProducer = new ViewModelStoreAccessor(ownerLazy, 3);
        FactoryLambda factoryProducer = new FactoryLambda(this, ownerLazy, 4);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two racing threads from each creating a
        // manager.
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
        // Built once; later calls keep the first wrapper even if the base context changes.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix flag is false. Otherwise it
        // returns the wrapper, building it if needed.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so Hilt view models can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Both onAttach overloads reach this block. The flag limits the entry-point cast to the
        // first of them; that cast throws ClassCastException if the component lacks
        // LanguagesEntryPoint.
        if (!injected) {
            injected = true;
            // Hilt injection; this fragment has no injected members
            ((LanguagesEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onDestroyView() {
        ListToolbarBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.recyclerView.setAdapter(null);
        // The adapter was detached from the list just above and the field is cleared here. The
        // binding stays until the next onViewCreated replaces it.
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned around a Hilt wrapper so that inflated views carry the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // missingId tracks the lookup in progress, so the exception below names the first missing
        // view. The scroll view is required but not stored.
        int missingId = 2131296689;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296689);
        if (recyclerView != null) {
            missingId = 2131297026;
            if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131297026) != null) {
                missingId = 2131297139;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297139);
                if (toolbar != null) {
                    CoordinatorLayout root = (CoordinatorLayout) view;
                    this.binding = new ListToolbarBinding(recyclerView, toolbar);

                    toolbar.setNavigationOnClickListener(new ClickHandler(this, 11));

                    // The view model is first forced here. The adapter gets the selectedVoice
                    // value current at view creation, which may be null.
                    TtsVoice selectedVoice = ((SettingsViewModel2) this.viewModel.getValue()).selectedVoice;
                    LanguageListAdapter localAdapter = new LanguageListAdapter(selectedVoice);
                    ListToolbarBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.recyclerView.setAdapter(localAdapter);
                    this.adapter = localAdapter;

                    getContext();
                    // Built from the wrapped context. With no orientation argument,
                    // LinearLayoutManager lists items vertically.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    ListToolbarBinding binding3 = this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.recyclerView.setLayoutManager(layoutManager);

                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");

                    // This scope ends with the view, so the job launched below is cancelled when
                    // the view is destroyed and a new one starts with each new view.
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
                    LanguagesLifecycleStarter lifecycleStarter = new LanguagesLifecycleStarter(this, null);

                    BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, lifecycleStarter);
                    return;
                }
            }
        }
        // Raised when any required view is missing, naming it by its resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // If a wrapper already exists it must belong to this activity, otherwise checkState throws
        // IllegalStateException; the wrapper is never rebuilt for a new host.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((LanguagesEntryPoint) generatedComponent()).getClass();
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
