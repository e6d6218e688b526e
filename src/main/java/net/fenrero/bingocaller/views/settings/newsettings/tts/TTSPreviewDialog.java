/*
 * Shows a preview dialog for a text-to-speech voice. onCreateDialog inflates a layout with a text
 * input, binds it, and builds a Material alert titled with the view model's previewVoice name,
 * with three buttons and a show listener. onCreateView returns that same bound root, which depends
 * on onCreateDialog having run first. onViewCreated then starts a coroutine in the view's
 * lifecycle scope. The shared SettingsViewModel2 comes lazily from ViewModelLazy, and Hilt setup
 * uses a context wrapper built once and an entry-point lookup that runs once.
 */
package net.fenrero.bingocaller.views.settings.newsettings.tts;

import androidx.lifecycle.ViewModelLazy;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import databinding.IconTextBinding;

import app.service.flows.TtsVoice;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.base.fragment.DialogButtonListener;

import app.ui.bingo.FactoryLambda;
import app.ui.bingo.ProviderLambda;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import app.settings.SettingsViewModel2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.tts.coroutines.PreviewDialogShowListener;
import tts.PreviewEntryPoint;
import app.tts.coroutines.PreviewLifecycleStarter;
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

public final class TTSPreviewDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * Set only by onCreateDialog. If onCreateView runs before that, it throws Kotlin's
     * uninitialized-property exception naming _binding.
     */
    public IconTextBinding binding;

    /**
     * Nothing is looked up until the first getValue, which happens inside onCreateDialog.
     */
    public final ViewModelLazy viewModel;

    /**
     * Created at most once, through generatedComponent's locked null check.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ContextWrapper componentContext;

    /**
     * Records whether Hilt's get-context fix is disabled. When true, getContext keeps returning
     * the wrapper after the base context is cleared.
     */
    public boolean contextInjected;

    /**
     * No layout resource is passed here because onCreateDialog inflates the content view itself.
     */
    public TTSPreviewDialog() {
        // View model, created on first access
        Lazy ownerLazy = LazyKt.lazy(new ProviderLambda(this, 9));
        // These two accessors share one lazy owner. By ViewModelLazy's parameter order, the first
        // gives the store and the second gives the creation extras.
        ViewModelStoreAccessor storeProducer = new ViewModelStoreAccessor(ownerLazy, 4);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel2.class);
        ViewModelStoreAccessor extrasProducer = new ViewModelStoreAccessor(ownerLazy, 5);
        FactoryLambda factoryProducer = new FactoryLambda(this, ownerLazy, 5);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final Object generatedComponent() {
        // The inner check under the lock keeps two racing threads from each building a manager.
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
        // Creates the wrapper once, and computes the flag at the same moment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix flag is false.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the fragment's default factory, so Hilt view models can be built
        // here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag keeps the entry-point lookup to a single run, though both onAttach overloads
        // reach it. The cast throws ClassCastException if the component lacks PreviewEntryPoint.
        if (!injected) {
            injected = true;
            // Hilt injection; this dialog has no injected members
            ((PreviewEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false, because the dialog does not exist yet.
        // Without a parent, the layout params on the root tag are not applied.
        View contentView = getLayoutInflater().inflate(2131493054, null, false);
        // missingId follows the lookup in progress, so the exception names the first missing view.
        // The TextInputLayout is required but not stored.
        int missingId = 2131296956;
        TextInputEditText textInput = (TextInputEditText) ViewBindings.findChildViewById(contentView, 2131296956);
        if (textInput != null) {
            missingId = 2131296957;
            if ((TextInputLayout) ViewBindings.findChildViewById(contentView, 2131296957) != null) {
                this.binding = new IconTextBinding((LinearLayout) contentView, textInput);

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
                // This is the view model's first access. A null previewVoice passes null as the
                // format argument in place of a name.
                TtsVoice selectedVoice = ((SettingsViewModel2) viewModel.getValue()).previewVoice;
                String promptText = getString(2131952115, selectedVoice != null ? selectedVoice.voice.getName() : null);
                builder.setTitle(promptText);
                builder.setMessage(2131952113);

                IconTextBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }

                builder.setView((LinearLayout) binding2.content);
                // The negative and neutral buttons get no listener at this point. Only the
                // positive button calls back into this dialog now, through DialogButtonListener.
                builder.setNegativeButton(2131951675, null);
                builder.setNeutralButton(2131952109, null);
                builder.setPositiveButton(2131952110, new DialogButtonListener(this, 2));
                AlertDialog dialog = builder.create();

                // The show listener runs each time the dialog is shown, after the AlertDialog has
                // created its buttons. It holds both the dialog and this fragment.
                PreviewDialogShowListener listener = new PreviewDialogShowListener(dialog, this);
                dialog.setOnShowListener(listener);
                return dialog;
            }
        }
        String resourceName = contentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // DialogFragment creates the dialog from onGetLayoutInflater before onCreateView, so the
        // binding is set by now. The root handed to the builder is also returned as the fragment's
        // view.
        IconTextBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        LinearLayout root = (LinearLayout) binding.content;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // A view lifecycle exists only once onCreateView has returned a non-null view, which it
        // always does here.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");

        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
        PreviewLifecycleStarter lifecycleStarter = new PreviewLifecycleStarter(this, null);

        // The job runs in the view lifecycle scope, so it is cancelled when the view is destroyed
        // and launched again for each new view.
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, lifecycleStarter);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A wrapper from an earlier attach must belong to this activity, or checkState throws
        // IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((PreviewEntryPoint) generatedComponent()).getClass();
        }
    }
}
