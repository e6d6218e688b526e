/*
 * A Hilt-injected bottom sheet of quick actions backed by a BingoViewModel, opened fully expanded.
 * onCreateView inflates the layout, checks that each required child exists and stores a
 * SettingsPatternBinding. onViewCreated then wires four buttons to one shared click listener and
 * the pattern row and switch to their own listeners, then starts a coroutine on the view
 * lifecycle. Context wrapping, lazy component creation and the one-time injection flag follow
 * Hilt's fragment rules. getBinding throws until onCreateView has run.
 */
package net.fenrero.bingocaller.views.controller;

import app.base.fragment.CollectWhenStartedContinuation;
import app.base.fragment.BingoViewModel;
import app.base.fragment.FragmentViewModelSupplier;
import app.base.fragment.QuickActionsClickListener;
import screens.QuickActionsFragmentEntryPoint;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import databinding.SettingsPatternBinding;

import toggles.CheckedChangeListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.fenrero.bingocaller.widgets.PatternRowItem;

import androidx.viewbinding.ViewBindings;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class QuickActionsFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
   public final ViewModelLazy<BingoViewModel> viewModel;
   public ContextWrapper componentManager;
   public boolean disableGetContextFix;
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentLazy;
   public boolean injected = false;
   public SettingsPatternBinding binding;
   /**
    * All four ids are also checked in onCreateView, so once that returns, each findViewById in
    * onViewCreated finds a view.
    */
   public final int[] buttonIds = new int[]{2131296874, 2131296614, 2131296940, 2131296544};
   /**
    * One listener instance, created in the constructor, is set on every button in buttonIds.
    */
   public final QuickActionsClickListener buttonClickListener;

   public QuickActionsFragment() {
      // The three suppliers go to ViewModelLazy as the store, factory and creation-extras
      // producers, in that order. The view model is built on first access.
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BingoViewModel.class), new FragmentViewModelSupplier(this, 0), new FragmentViewModelSupplier(this, 2), new FragmentViewModelSupplier(this, 1));
      this.buttonClickListener = new QuickActionsClickListener(this, 1);
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on componentLock. The volatile field lets the fast path skip the
      // lock once the manager exists.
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
      // With the host context gone and the fix enabled, this returns null. Otherwise it returns
      // the Hilt wrapper.
      if (super.getContext() != null || this.disableGetContextFix) {
         this.ensureComponentManager();
         return this.componentManager;
      }
      return null;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Lets Hilt-injected view models be created, falling back to the default factory for the
      // rest.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         // Made once from the attached host context. Later calls keep the first wrapper.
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
         QuickActionsFragmentEntryPoint entryPoint = (QuickActionsFragmentEntryPoint)this.generatedComponent();
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameContext;
      // The first attach passes because no wrapper exists yet. A later attach to another activity
      // fails checkArgument.
      if (this.componentManager != null && FragmentComponentManager.findActivity(this.componentManager) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkArgument(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         QuickActionsFragmentEntryPoint entryPoint = (QuickActionsFragmentEntryPoint)this.generatedComponent();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflation goes through a Hilt context wrapper so inflated views can reach the fragment's
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog baseDialog = super.onCreateDialog(savedInstanceState);
      // BottomSheetDialogFragment's own onCreateDialog returns a BottomSheetDialog, which makes
      // this cast hold.
      BottomSheetDialog dialog = (BottomSheetDialog)baseDialog;
      BottomSheetBehavior behavior = dialog.getBehavior();
      Intrinsics.checkNotNullExpressionValue(behavior, "getBehavior(...)");
      // Skipping the collapsed state means a drag down hides the sheet instead of stopping half
      // open. State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully.
      behavior.setSkipCollapsed(true);
      behavior.setState(3);
      return dialog;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The inflated view is not attached to container; the fragment returns it for the framework
      // to place.
      View view = inflater.inflate(2131493029, container, false);
      // Id of the first required child view that could not be found.
      int missingId = 2131296544;
      // Each lookup sets missingId to the next id before testing it, so the first absent view is
      // the one named. For example, if the first button and the pattern row exist but the next
      // button does not, its id is reported.
      if ((MaterialButton)ViewBindings.findChildViewById(view, 2131296544) != null) {
         missingId = 2131296549;
         PatternRowItem patternRow = (PatternRowItem)ViewBindings.findChildViewById(view, 2131296549);
         if (patternRow != null) {
            missingId = 2131296614;
            if ((MaterialButton)ViewBindings.findChildViewById(view, 2131296614) != null) {
               missingId = 2131296654;
               // The drag handle and two of the buttons are required but not kept in the binding.
               // Buttons are reached again later through buttonIds.
               if ((BottomSheetDragHandleView)ViewBindings.findChildViewById(view, 2131296654) != null) {
                  missingId = 2131296874;
                  if ((MaterialButton)ViewBindings.findChildViewById(view, 2131296874) != null) {
                     missingId = 2131296940;
                     MaterialButton actionButton = (MaterialButton)ViewBindings.findChildViewById(view, 2131296940);
                     if (actionButton != null) {
                        ConstraintLayout layout = (ConstraintLayout)view;
                        // The switch is checked last. Its id goes into missingId only after this
                        // lookup fails.
                        MaterialSwitch patternSwitch = (MaterialSwitch)ViewBindings.findChildViewById(view, 2131296978);
                        if (patternSwitch != null) {
                           this.binding = new SettingsPatternBinding(layout, patternRow, actionButton, patternSwitch);
                           ConstraintLayout root = (ConstraintLayout)this.getBinding().root;
                           Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                           return root;
                        }

                        missingId = 2131296978;
                     }
                  }
               }
            }
         }
      }
      // Reached for any missing required child. The message names that child's resource.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final SettingsPatternBinding getBinding() {
      SettingsPatternBinding binding = this.binding;
      // Throws until onCreateView has stored the binding. After that it returns the same instance
      // each time.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         return null;
      } else {
         return binding;
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Every id in buttonIds gets the same listener. The action button held by the binding is
      // among them.
      int[] ids = this.buttonIds;
      int count = ids.length;

      for(int index = 0; index < count; ++index) {
         int id = ids[index];
         view.findViewById(id).setOnClickListener(this.buttonClickListener);
      }

      SettingsPatternBinding rowBinding = this.getBinding();
      QuickActionsClickListener rowListener = new QuickActionsClickListener(this, 0);
      ((PatternRowItem)rowBinding.patternRow).setOnClickListener(rowListener);
      SettingsPatternBinding switchBinding = this.getBinding();
      CheckedChangeListener switchListener = new CheckedChangeListener(this, 1);
      ((MaterialSwitch)switchBinding.patternSwitch).setOnCheckedChangeListener(switchListener);
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
      // Collection runs in the view lifecycle's scope and is cancelled when the sheet's view is
      // destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectWhenStartedContinuation(this, null));
   }
}
