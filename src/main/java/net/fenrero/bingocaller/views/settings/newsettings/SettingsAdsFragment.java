/*
 * Shows the ads settings screen as a Hilt-injected fragment. On attach, the host context is
 * wrapped in a component context, and an interstitial ad manager and a billing manager are
 * injected at most once. The shared settings view model is resolved lazily on first access.
 * onViewCreated checks the required views, builds the binding, starts a coroutine tied to the view
 * lifecycle, and sets click listeners and visibility. The component manager, the context wrapper
 * and the injected flag are state shared by getContext, onGetLayoutInflater and both onAttach
 * overloads.
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import androidx.lifecycle.ViewModelLazy;

import di.FragmentComponentImpl;

import app.ads.BillingManager;
import app.ads.InterstitialAdManager;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.binding.AdsSettingsBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import app.settings.SettingsViewModel;

import app.settings2.AdsClickListener;
import app.settings2.AdsFragmentComponent;
import app.settings2.AdsLifecycleLauncher;
import app.settings2.AdsViewModelFactory;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import net.fenrero.bingocaller.BingoApplication;
import net.fenrero.bingocaller.widgets.SimplePreference;

import androidx.viewbinding.ViewBindings;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SettingsAdsFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created once by ensureComponentContext from the base context; getContext returns this
     * wrapper in place of the raw host context.
     */
    public ContextWrapper componentContext;
    /**
     * Set from the Hilt flag when the wrapper is first made; when true, getContext keeps returning
     * the wrapper even after the base context becomes null.
     */
    public boolean contextReady;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Filled in injectIfNeeded with the activity component's interstitial ad manager.
     */
    public InterstitialAdManager viewModelFactory;
    public BillingManager adsService;
    public AdsSettingsBinding binding;
    public final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded so that the two onAttach overloads, which both call it, inject only
     * once per instance.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModelDelegate;

    public SettingsAdsFragment() {
        super(2131493039);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        AdsViewModelFactory storeProducer = new AdsViewModelFactory(this, 0);
        AdsViewModelFactory extrasProducer = new AdsViewModelFactory(this, 1);
        // The producer with selector 2 is passed as the factory producer and the one with selector
        // 1 as the extras producer, following ViewModelLazy's argument order. None of them runs
        // until getValue is first read.
        AdsViewModelFactory factoryProducer = new AdsViewModelFactory(this, 2);
        viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final AdsSettingsBinding getBinding() {
        return binding;
    }

    /** The activity's settings view model (the ads screen reads its premium state). */
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and the flag was not set. Otherwise it
        // makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, so view models obtained through
        // this fragment can be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Evaluated only once, because the whole block runs only while componentContext is
            // null.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The component is cast through the screen's component interface to the generated
            // implementation to reach its providers. The ad manager comes from the activity-level
            // component and the billing manager from the singleton one.
            FragmentComponentImpl component = (FragmentComponentImpl) (AdsFragmentComponent) generatedComponent();
            viewModelFactory = (InterstitialAdManager) component.activityComponent.interstitialAdManagerProvider.get();
            adsService = (BillingManager) component.singletonComponent.billingManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a component context wrapper, so views inflated for this
        // fragment see the Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Holds the id of the view being looked up, reported if it is missing
        int missingId = 2131296526;
        SimplePreference mainPreference = (SimplePreference) ViewBindings.findChildViewById(view, 2131296526);
        // Lookups nest as on the other settings screens: missingId tracks the id being tried, so
        // the final throw names the first absent view.
        if (mainPreference != null) {
            missingId = 2131296970;
            SimplePreference conditionalPreference =
                    (SimplePreference) ViewBindings.findChildViewById(view, 2131296970);
            if (conditionalPreference != null) {
                missingId = 2131296973;
                SimplePreference hiddenPreference =
                        (SimplePreference) ViewBindings.findChildViewById(view, 2131296973);
                if (hiddenPreference != null) {
                    missingId = 2131296974;
                    SimplePreference otherHiddenPreference =
                            (SimplePreference) ViewBindings.findChildViewById(view, 2131296974);
                    if (otherHiddenPreference != null) {
                        missingId = 2131297026;
                        if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131297026) != null) {
                            missingId = 2131297139;
                            MaterialToolbar toolbar =
                                    (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297139);
                            if (toolbar != null) {
                                // Requires the layout root to be a CoordinatorLayout; any other
                                // root throws ClassCastException.
                                CoordinatorLayout layout = (CoordinatorLayout) view;
                                this.binding = new AdsSettingsBinding(mainPreference, conditionalPreference,
                                        hiddenPreference, otherHiddenPreference, toolbar);
                                getBinding().toolbar.setNavigationOnClickListener(new AdsClickListener(this, 0));
                                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                // Launched in the view lifecycle scope, so it is cancelled when
                                // the view is destroyed and launched again each time a new view is
                                // created.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        new AdsLifecycleLauncher(this, null));
                                // Two preferences are hidden on every view creation. The main and
                                // conditional preferences get AdsClickListener selectors 1 and 2,
                                // and selector 0 handles toolbar navigation.
                                getBinding().otherHiddenPreference.setVisibility(View.GONE);
                                getBinding().hiddenPreference.setVisibility(View.GONE);
                                getBinding().mainPreference.setOnClickListener(new AdsClickListener(this, 1));
                                getBinding().conditionalPreference.setOnClickListener(new AdsClickListener(this, 2));
                                // Visibility follows a static application flag read only here, so
                                // a later change to the flag shows only after the view is created
                                // again.
                                getBinding().conditionalPreference.setVisibility(
                                        BingoApplication.optionalAdsSettingEnabled ? View.VISIBLE : View.GONE);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Rejects a second attach to a different activity: an existing wrapper must resolve to the
        // same activity, because the wrapper and the injected members were created for the first
        // one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }
}
