/*
 * Shows the voice settings screen as a Hilt-injected fragment. Attaching wraps the context and
 * takes a Linguist from the singleton component. onViewCreated then binds the layout's views and
 * gives the toolbar, four switches and three preferences each a listener object built with this
 * fragment and an index. The SettingsViewModel is resolved lazily through ViewModelLazy and the
 * Hilt-aware default factory. Call order matters: settingsStore is null and getContext returns
 * null until onAttach has run, and getBinding throws until onViewCreated has stored the binding.
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import di.FragmentComponentImpl;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import databinding.SettingsVoiceBinding;

import app.service.flows.Linguist;

import app.base.fragment.ClickHandler;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.settings.SettingsViewModel;

import app.settings2.VoiceToggleListener;
import app.settings2.VoiceActions;
import app.settings2.VoiceLifecycleLauncher;
import settingsui.SettingsOwnerSupplier;
import settingsui.SettingsVoiceComponentEntryPoint;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.fenrero.bingocaller.widgets.SimplePreference;
import net.fenrero.bingocaller.widgets.SwitchPreference;

import androidx.viewbinding.ViewBindings;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SettingsVoiceFragment extends Fragment implements GeneratedComponentManager { // net.fenrero.bingocaller.views.settings.newsettings.SettingsVoiceFragment
    /**
     * Builds the SettingsViewModel on the first getValue call, not at construction, and returns
     * that same instance on later calls.
     */
    public final ViewModelLazy viewModelLazy;

    public SettingsVoiceFragment() {
        // The int goes to Fragment's content-layout constructor, so the default onCreateView
        // inflates that layout and onViewCreated receives its root view.
        super(2131493047);

        KClass viewModel = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);

        SettingsOwnerSupplier ownerSupplier = new SettingsOwnerSupplier(this, 0);
        SettingsOwnerSupplier factorySupplier = new SettingsOwnerSupplier(this, 1);
        SettingsOwnerSupplier storeSupplier = new SettingsOwnerSupplier(this, 2);

        // ViewModelLazy only stores the class and the suppliers here; it calls them and asks the
        // resulting provider for the view model the first time getValue runs, so constructing the
        // fragment does no lookup.
        this.viewModelLazy = new ViewModelLazy(
                viewModel,
                ownerSupplier,
                storeSupplier,
                factorySupplier
        );
    }

    /**
     * volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread; componentLock guards the creation itself.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Created once by ensureContextWrapper from the context seen at the first attach, and returned
     * by getContext from then on.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the base context at the same moment as the wrapper; when true, getContext keeps
     * returning the old wrapper even after the fragment's own context has become null.
     */
    public boolean disableGetContextFix;
    /**
     * Set before the lookup, so a second onAttach call does not fetch settingsStore again, and a
     * lookup that throws is not retried.
     */
    public boolean injected = false;
    /**
     * Null until onViewCreated has found every required view; read through getBinding, which
     * throws while it is null.
     */
    public SettingsVoiceBinding binding;
    public final Object componentLock = new Object();

    /**
     * Filled by injectOnce during attach and null before that.
     */
    public Linguist settingsStore;

    @Override
    public final Object generatedComponent() {
        // Create the component manager once, even when called from several threads
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Re-checked under the lock because another thread may have created the manager
                // between the unlocked check and taking the lock.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        // Every caller goes through the one manager created above, so all of them work with the
        // component that manager returns.
        return this.componentManager.generatedComponent();
    }

    public final SettingsViewModel getViewModel() {
        // The first call triggers the lookup through the suppliers; later calls return the cached
        // instance.
        return (SettingsViewModel) viewModelLazy.getValue();
    }

    @Override
    public final Context getContext() {
        // Before any attach the flag is still false, so this returns null. After detach, null is
        // returned unless the flag read at the first attach is true, in which case the first
        // wrapper is handed back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            this.ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so view models with injected
        // constructors can be created, with the base factory passed in as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final SettingsVoiceBinding getBinding() {
        SettingsVoiceBinding bindVal = binding;

        if (bindVal != null) {
            return bindVal;
        }
        else {
            // Throws Kotlin's UninitializedPropertyAccessException naming _binding before
            // onViewCreated has set the field. The throw null after it is never reached and only
            // keeps this branch from falling through.
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
    }

    public final void ensureContextWrapper() {
        // Runs its body only once; a later attach keeps the first wrapper and flag, both taken
        // from super.getContext() at that moment.
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;

            // The component is cast to the entry point and then to FragmentComponentImpl; a
            // component of any other type throws ClassCastException here.
            SettingsVoiceComponentEntryPoint entryPoint = (SettingsVoiceComponentEntryPoint) generatedComponent();
            FragmentComponentImpl builder = (FragmentComponentImpl) entryPoint;

            // The Linguist comes from the singleton component's linguistProvider, not from a
            // binding in the fragment component.
            this.settingsStore = (Linguist) builder.singletonComponent.linguistProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when
        // ensureContextWrapper reads it.
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = this.contextWrapper;
        // If a wrapper exists from an earlier attach, its activity must be this one, otherwise
        // checkState throws IllegalStateException with the message below. The first attach always
        // passes because the wrapper is still null.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        this.ensureContextWrapper();
        // Both onAttach overloads can run for one attach; the null check in ensureContextWrapper
        // and the injected flag keep each step to a single run.
        this.injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters obtained for this fragment carry a context wrapper bound to it, rather than
        // the bare base context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    // MARK: onViewCreated

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws NullPointerException for a null view before any lookup is made.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Declared outside the condition so the else branch can still read the id of the lookup
        // that failed.
        int id;
        SwitchPreference enableAnnounceNextCall;
        SimplePreference castVolume;
        SwitchPreference enableAnnounceGameInfo;
        SwitchPreference enableAnnounceCall0;
        SimplePreference language;
        MaterialToolbar toolbar;
        SwitchPreference enableAnnounceCaller;
        // The lookups below run in order, and && stops at the first null, so views after a missing
        // one are never searched. The NestedScrollView is only checked for presence and is not
        // stored in the binding.
        SimplePreference testVoices;

        // id always holds the view that is being looked up, so a missing one can be reported
        if ((enableAnnounceNextCall = (SwitchPreference) ViewBindings.findChildViewById(view, id = 2131296427)) != null &&
                (castVolume = (SimplePreference) ViewBindings.findChildViewById(view, id = 2131296605)) != null &&
                (enableAnnounceGameInfo = (SwitchPreference) ViewBindings.findChildViewById(view, id = 2131296609)) != null &&
                (enableAnnounceCall0 = (SwitchPreference) ViewBindings.findChildViewById(view, id = 2131296971)) != null &&
                ((NestedScrollView) ViewBindings.findChildViewById(view, id = 2131297026)) != null &&
                (language = (SimplePreference) ViewBindings.findChildViewById(view, id = 2131297057)) != null &&
                (toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id = 2131297139)) != null &&
                (enableAnnounceCaller = (SwitchPreference) ViewBindings.findChildViewById(view, id = 2131297161)) != null &&
                (testVoices = (SimplePreference) ViewBindings.findChildViewById(view, id = 2131297174)) != null) {

            // The root must be a CoordinatorLayout or this cast throws; every getBinding call
            // below returns this same object.
            this.binding = new SettingsVoiceBinding(
                    (CoordinatorLayout) view,
                    enableAnnounceNextCall,
                    castVolume,
                    enableAnnounceGameInfo,
                    enableAnnounceCall0,
                    language,
                    toolbar,
                    enableAnnounceCaller,
                    testVoices
            );

            // MARK: Binding: toolbar
            SettingsVoiceBinding nonNullBinding = this.getBinding();
            // These getBinding calls only work because the binding was assigned just above; moving
            // the wiring earlier would make them throw.
            ClickHandler clickHandler = new ClickHandler(this, 8);
            MaterialToolbar bindToolbar = nonNullBinding.toolbar;
            bindToolbar.setNavigationOnClickListener(clickHandler);

            SettingsVoiceBinding nonNullBinding1 = this.getBinding();
            VoiceToggleListener voiceToggleListener = new VoiceToggleListener(this, 0);
            SwitchPreference bindEnableAnnounceCaller = nonNullBinding1.enableAnnounceCaller;
            // The four switches each get their own VoiceToggleListener, indexes 0 to 3, through
            // the public actionListener field.
            bindEnableAnnounceCaller.actionListener = voiceToggleListener;

            SettingsVoiceBinding nonNullBinding2 = this.getBinding();
            VoiceToggleListener voiceToggleListener1 = new VoiceToggleListener(this, 1);
            SwitchPreference bindEnableAnnounceCall0 = nonNullBinding2.enableAnnounceCall0;
            bindEnableAnnounceCall0.actionListener = voiceToggleListener1;

            SettingsVoiceBinding nonNullBinding3 = this.getBinding();
            VoiceToggleListener voiceToggleListener2 = new VoiceToggleListener(this, 2);
            SwitchPreference bindEnableAnnounceGameInfo = nonNullBinding3.enableAnnounceGameInfo;
            bindEnableAnnounceGameInfo.actionListener = voiceToggleListener2;

            SettingsVoiceBinding nonNullBinding4 = this.getBinding();
            VoiceToggleListener voiceToggleListener3 = new VoiceToggleListener(this, 3);
            SwitchPreference bindEnableAnnounceNextCall = nonNullBinding4.enableAnnounceNextCall;
            bindEnableAnnounceNextCall.actionListener = voiceToggleListener3;

            SettingsVoiceBinding nonNullBinding5 = this.getBinding();
            VoiceActions voiceActions = new VoiceActions(this, 0);
            SimplePreference bindLanguage = nonNullBinding5.language;
            // Indexes 0, 1 and 2 go to language, testVoices and castVolume respectively, through
            // each preference's helper field.
            bindLanguage.helper = voiceActions;

            SettingsVoiceBinding nonNullBinding6 = this.getBinding();
            VoiceActions setTime0VolumeSelection = new VoiceActions(this, 1);
            SimplePreference bindTestVoices = nonNullBinding6.testVoices;
            bindTestVoices.helper = setTime0VolumeSelection;

            SettingsVoiceBinding nonNullBinding7 = this.getBinding();
            VoiceActions setTime1VolumeSelection = new VoiceActions(this, 2);
            SimplePreference bindCastVolume = nonNullBinding7.castVolume;
            bindCastVolume.helper = setTime1VolumeSelection;

            // The view lifecycle owner is valid from here until the view is destroyed, so the
            // scope below ends with this view rather than with the fragment.
            LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

            // Launched last, so it starts only after the binding and all listeners are set. The
            // view lifecycle scope cancels it when the view is destroyed, and the next
            // onViewCreated launches a fresh one.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoiceLifecycleLauncher(this, null));
        }
        else {
            // id holds the value from the failed lookup. For example, if castVolume is missing the
            // chain stops at its lookup, and its resource name appears in the message.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
