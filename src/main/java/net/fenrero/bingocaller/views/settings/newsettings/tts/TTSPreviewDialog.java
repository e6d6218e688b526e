package net.fenrero.bingocaller.views.settings.newsettings.tts;

import viewmodel.ViewModelLazy;

import injection.ComponentContextWrapper;
import injection.ComponentManager;

import components.GeneratedComponentHolder;

import databinding.IconTextBinding;

import app.service.flows.TtsVoice;

import lazy.LazyValue;

import app.base.fragment.DialogButtonListener;

import app.ui.bingo.FactoryLambda;
import app.ui.bingo.ProviderLambda;

import builders.AlertDialogBuilder;

import dialogs.AlertDialog;
import dialogs.AlertParams;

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

import runtime.KClass;
import runtime.Intrinsics;
import runtime.Reflection;

import util.ColumnIndexes;

import common.ContextChecks;
import common.CoroutineLauncher;

/**
 * Dialog built around a text field and titled with the selected voice's name. It keeps the same
 * component and wrapped-context pattern as the TTS fragments.
 */
public final class TTSPreviewDialog extends DialogFragment implements GeneratedComponentHolder {
    public IconTextBinding binding;

    public final ViewModelLazy viewModel;

    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ComponentContextWrapper componentContext;

    public boolean contextInjected;

    /**
     * No layout ID is passed here; the view comes from onCreateDialog instead.
     */
    public TTSPreviewDialog() {
        // View model, created on first access
        LazyValue ownerLazy = ColumnIndexes.lazy(new ProviderLambda(this, 9));
        ViewModelStoreAccessor storeProducer = new ViewModelStoreAccessor(ownerLazy, 4);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel2.class);
        ViewModelStoreAccessor extrasProducer = new ViewModelStoreAccessor(ownerLazy, 5);
        FactoryLambda factoryProducer = new FactoryLambda(this, ownerLazy, 5);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field; only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextInjected = ContextChecks.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null unless the check made when the wrapper was created
        // asked otherwise.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ColumnIndexes.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag makes the entry-point lookup run once, whichever onAttach overload comes first.
        if (!injected) {
            injected = true;
            // Hilt injection; this dialog has no injected members
            ((PreviewEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with no parent because it becomes the dialog's custom view, not a
        // child of a container.
        View contentView = getLayoutInflater().inflate(2131493054, null, false);
        // missingId names the lookup in progress, so the exception reports the first absent child.
        // The input layout is only checked for presence.
        int missingId = 2131296956;
        TextInputEditText textInput = (TextInputEditText) ColumnIndexes.findChildViewById(contentView, 2131296956);
        if (textInput != null) {
            missingId = 2131296957;
            if ((TextInputLayout) ColumnIndexes.findChildViewById(contentView, 2131296957) != null) {
                this.binding = new IconTextBinding((LinearLayout) contentView, textInput);

                AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
                TtsVoice selectedVoice = ((SettingsViewModel2) viewModel.getValue()).selectedVoice;
                // With no selected voice, the format argument is null.
                String promptText = getString(2131952115, selectedVoice != null ? selectedVoice.name : null);
                AlertParams alertBuilder = (AlertParams) builder.params;
                alertBuilder.title = promptText;
                builder.setMessage(2131952113);

                IconTextBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }

                alertBuilder.view = (LinearLayout) binding2.content;
                builder.setNegativeButton(2131951675, null);
                // The neutral button gets only its text here, with no listener.
                alertBuilder.neutralButtonText = alertBuilder.context.getText(2131952109);
                builder.setPositiveButton(2131952110, new DialogButtonListener(this, 2));
                AlertDialog dialog = builder.create();

                // The listener receives both the dialog and this fragment. It is set before the
                // dialog is returned, so it is in place for the first show.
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
        IconTextBinding binding = this.binding;
        // This depends on onCreateDialog having set binding already. The same root then serves as
        // both the dialog's view and the fragment's view.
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
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");

        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
        PreviewLifecycleStarter lifecycleStarter = new PreviewLifecycleStarter(this, null);

        // The job runs in the view lifecycle scope and is cancelled when the dialog's view is
        // destroyed.
        CoroutineLauncher.launch(lifecycleScope, null, lifecycleStarter, 3);
    }

    @Override
    public final void onAttach(Activity activity) {
        // checkState throws on a re-attach to a different activity, since the first wrapper is
        // kept.
        super.onAttach(activity);
        ComponentContextWrapper context = this.componentContext;
        ColumnIndexes.checkState(context == null || ComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((PreviewEntryPoint) generatedComponent()).getClass();
        }
    }
}
