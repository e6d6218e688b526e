/*
 * Shows a list of text-to-speech voices for one locale. onViewCreated binds a toolbar and a
 * RecyclerView, titles the toolbar with the view model's locale name under a fixed subtitle,
 * attaches a VoiceListAdapter, and starts a coroutine in the view's lifecycle scope. onDestroyView
 * detaches the layout manager and the adapter again. The shared SettingsViewModel2 is resolved
 * lazily by ViewModelLazy. Hilt setup uses a context wrapper built once and an entry-point lookup
 * that runs once across both onAttach overloads.
 */
package net.fenrero.bingocaller.views.settings.newsettings.tts;

import androidx.lifecycle.ViewModelLazy;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import databinding.IconTextBinding;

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

import androidx.appcompat.widget.Toolbar;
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

import app.tts.coroutines.VoiceListAdapter;
import tts.VoicesEntryPoint;
import app.tts.coroutines.VoicesLifecycleStarter;
import app.tts.coroutines.ViewModelStoreAccessor;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Locale;

import androidx.viewbinding.ViewBindings;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class TTSVoicesFragment extends Fragment implements GeneratedComponentManager {
    /**
     * In this binding the content field holds the RecyclerView and secondary holds the toolbar, as
     * the casts show. It is assigned in onViewCreated and never cleared.
     */
    public IconTextBinding binding;

    /**
     * Non-null only while a view exists.
     */
    public VoiceListAdapter adapter;

    /**
     * Nothing is looked up until getViewModel first calls getValue, which happens during
     * onViewCreated.
     */
    public final ViewModelLazy viewModel;

    /**
     * Volatile so that a thread reading outside componentLock sees a fully created manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ContextWrapper componentContext;

    /**
     * True when Hilt's get-context fix is disabled; getContext then keeps returning the wrapper
     * after the base context is null.
     */
    public boolean contextInjected;

    public TTSVoicesFragment() {
        // The default onCreateView inflates this layout resource.
        super(2131493055);
        // View model, created on first access
        Lazy ownerLazy = LazyKt.lazy(new ProviderLambda(this, 10));
        // By ViewModelLazy's parameter order, these are the store and extras accessors, and they
        // share one lazy owner lookup.
        ViewModelStoreAccessor storeProducer = new ViewModelStoreAccessor(ownerLazy, 6);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel2.class);
        ViewModelStoreAccessor extrasProducer = new ViewModelStoreAccessor(ownerLazy, 7);
        FactoryLambda factoryProducer = new FactoryLambda(this, ownerLazy, 6);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the inner test under the lock stops two racing threads from both
        // creating a manager.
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
        // Creates the wrapper and reads the fix flag together, once.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false. Otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one for view models requested through this fragment's
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag limits the entry-point cast to the first of the two onAttach calls. The cast
        // throws ClassCastException if the component lacks VoicesEntryPoint.
        if (!injected) {
            injected = true;
            // Hilt injection; this fragment has no injected members
            ((VoicesEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onDestroyView() {
        IconTextBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding.content).setLayoutManager(null);

        // The layout manager is removed just above, before the adapter. Both are set again by the
        // next onViewCreated, and the binding object is kept until then.
        IconTextBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding2.content).setAdapter(null);
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned around a Hilt wrapper so that inflated views see the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // missingId tracks the lookup in progress, so the exception names the first missing view.
        // The scroll view is required but not stored.
        int missingId = 2131296689;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296689);
        if (recyclerView != null) {
            missingId = 2131297026;
            if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131297026) != null) {
                missingId = 2131297139;
                // The result is cast to MaterialToolbar, so a view of another type under that ID
                // throws ClassCastException.
                Toolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297139);
                if (toolbar != null) {
                    CoordinatorLayout root = (CoordinatorLayout) view;
                    this.binding = new IconTextBinding(recyclerView, toolbar);

                    toolbar.setNavigationOnClickListener(new ClickHandler(this, 13));

                    IconTextBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The subtitle is a fixed string resource, while the title set below follows
                    // the locale.
                    String title = getString(2131952116);
                    ((MaterialToolbar) binding2.secondary).setSubtitle(title);

                    IconTextBinding binding3 = this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A null locale sets a null title and so clears it. Otherwise getDisplayName
                    // names the locale in the default locale's language: for example, a French
                    // locale for France reads "French (France)" on a device set to English.
                    Locale locale = getViewModel().locale;
                    String displayName = locale != null ? locale.getDisplayName() : null;
                    ((MaterialToolbar) binding3.secondary).setTitle(displayName);

                    // A new adapter is made for each view, since onDestroyView dropped the
                    // previous one.
                    VoiceListAdapter localAdapter = new VoiceListAdapter();
                    IconTextBinding binding4 = this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding4.content).setAdapter(localAdapter);
                    this.adapter = localAdapter;
                    IconTextBinding binding5 = this.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    getContext();
                    // With only a context, LinearLayoutManager lists items vertically.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    ((RecyclerView) binding5.content).setLayoutManager(layoutManager);

                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");

                    // This scope is cancelled when the view is destroyed, so each new view
                    // launches its own job.
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
                    VoicesLifecycleStarter lifecycleStarter = new VoicesLifecycleStarter(this, null);
                    BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, lifecycleStarter);
                    return;
                }
            }
        }
        // Thrown when any required view is missing, with that view named by its resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final SettingsViewModel2 getViewModel() {
        // ViewModelLazy caches the instance, so every call after the first returns the same view
        // model.
        return (SettingsViewModel2) viewModel.getValue();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // An earlier wrapper must belong to this activity, otherwise checkState throws
        // IllegalStateException; the wrapper is never rebuilt.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Whichever onAttach overload gets here first does the lookup.
        if (!injected) {
            injected = true;
            ((VoicesEntryPoint) generatedComponent()).getClass();
        }
    }
}
