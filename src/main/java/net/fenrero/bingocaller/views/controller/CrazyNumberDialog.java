/*
 * A Hilt-injected dialog fragment that shows a CrazyPicker inside a Material alert dialog, with a
 * BingoViewModel obtained through ViewModelLazy. onCreateDialog inflates the layout and stores the
 * binding, and onCreateView, onViewCreated and onDestroyView all reuse it. The dialog must
 * therefore be built before any of them run, or they throw on the uninitialized binding. The Hilt
 * component is created lazily on first request and the context wrapper on attach. onViewCreated
 * starts a coroutine bound to the view lifecycle and attaches a keypad listener that onDestroyView
 * removes.
 */
package net.fenrero.bingocaller.views.controller;

import app.base.fragment.BingoViewModel;
import screens.CrazyNumberDialogEntryPoint;
import app.base.fragment.CrazyNumberViewModelSupplier;
import app.base.fragment.CollectOnStartedJob;

import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import databinding.IconTextBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import keypad.KeypadListenerAdapter;

import timber.log.Timber;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.fenrero.bingocaller.widgets.CrazyPicker;

import androidx.viewbinding.ViewBindings;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;


public final class CrazyNumberDialog extends DialogFragment implements GeneratedComponentManager<Object> {
   /**
    * Built on first access. The three suppliers go to ViewModelLazy as the store, factory and
    * creation-extras producers, in that order.
    */
   public final ViewModelLazy<BingoViewModel> viewModel;
   /**
    * Hilt's wrapper around the host context. It stays null until ensureComponentManager runs on
    * attach.
    */
   public ContextWrapper componentManager;
   /**
    * Read once when the wrapper is made. When true, getContext keeps returning the wrapper even
    * after the host context is gone.
    */
   public boolean disableGetContextFix;
   public final Object componentLock = new Object();
   /**
    * Volatile so a component published inside the lock is seen by threads that skip the lock on
    * the fast path.
    */
   public volatile FragmentComponentManager componentLazy;
   /**
    * Makes the component lookup happen once, whichever onAttach overload runs first.
    */
   public boolean injected = false;
   public IconTextBinding binding;

   public CrazyNumberDialog() {
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BingoViewModel.class), new CrazyNumberViewModelSupplier(this, 0), new CrazyNumberViewModelSupplier(this, 2), new CrazyNumberViewModelSupplier(this, 1));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the unlocked test avoids synchronizing once the manager exists,
      // and the second test stops two threads each creating one.
      if (this.componentLazy == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentLazy == null) {
               this.componentLazy = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentLazy.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // A detached fragment with the fix enabled reports no context, the same as a plain Fragment.
      // Otherwise callers get the Hilt wrapper, not the raw host.
      if (super.getContext() != null || this.disableGetContextFix) {
         this.ensureComponentManager();
         return this.componentManager;
      }
      return null;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models that need Hilt injection can be built. Others
      // still fall through to the default.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         // Both values come from the current host context, so this must run only once attached.
         // Later calls are no-ops.
         this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         CrazyNumberDialogEntryPoint entryPoint = (CrazyNumberDialogEntryPoint)this.generatedComponent();
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameContext;
      // On first attach the wrapper is still null, so the check passes. A re-attach to a different
      // activity fails checkArgument.
      if (this.componentManager != null && FragmentComponentManager.findActivity(this.componentManager) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkArgument(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         CrazyNumberDialogEntryPoint entryPoint = (CrazyNumberDialogEntryPoint)this.generatedComponent();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto a Hilt context wrapper, so views inflated through it can reach
      // the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // Inflated with no parent because the alert dialog, not a container, hosts the view.
      View view = this.getLayoutInflater().inflate(2131492911, null, false);
      CrazyPicker picker = (CrazyPicker)ViewBindings.findChildViewById(view, 2131296943);
      // A missing picker stops dialog creation with an exception that names the expected view's
      // resource.
      if (picker == null) {
         String resourceName = view.getResources().getResourceName(2131296943);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         IconTextBinding newBinding = new IconTextBinding((ConstraintLayout)view, picker);
         this.binding = newBinding;

         MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireActivity());
         builder.setTitle(2131952126);
         builder.setMessage(2131951758);
         IconTextBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
         } else {
            builder.setView((ConstraintLayout)binding.root);
            // The positive button has no listener, so clicking it only dismisses the dialog, which
            // AlertDialog buttons do by default.
            builder.setPositiveButton(2131951675, null);
            Dialog dialog = builder.create();
            return dialog;
         }
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Returns the root already set as the dialog's view rather than inflating again. It depends
      // on onCreateDialog having set binding.
      IconTextBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         return null;
      } else {
         ConstraintLayout root = (ConstraintLayout)binding.root;
         Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
         return root;
      }
   }

   @Override
   public final void onViewCreated(final View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Timber.d("onViewCreated");
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
      // The job runs in the view lifecycle's scope, so it is cancelled when the dialog's view is
      // destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectOnStartedJob(this, null));
      // The picker's keypad listener is set here and cleared in onDestroyView, so it lives only as
      // long as the view.
      IconTextBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
         ((CrazyPicker)binding.picker).setKeypadListener(new KeypadListenerAdapter(this, 16));
      }
   }

   @Override
   public final void onDestroyView() {
      // The listener is cleared before super.onDestroyView. If binding was never set this throws,
      // and super is not reached.
      IconTextBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
         ((CrazyPicker)binding.picker).setKeypadListener(null);
         super.onDestroyView();
      }
   }
}
