/*
 * Dialog for choosing the automatic call interval in seconds. onCreateDialog inflates the
 * auto_draw_interval_dialog layout and fills the text field from the navigation arguments. It adds
 * one chip per preset plus a custom chip, all sharing one ChipClickListener, and wraps the view in
 * a dialog with cancel and save buttons. The other members are Hilt plumbing: a lazily built
 * component manager, a context wrapper created on attach, a view-model factory from HiltSupport,
 * and an injection step run once from either onAttach overload. The SettingsViewModel is obtained
 * lazily through viewModelLazy.
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import alertdialogs.AlertDialogBuilder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.h1_2;

import basefragments.ExtrasProducer;

import chiplayout.ChipLayoutParams;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.k_2;

import databinding.AutoDrawIntervalBinding;

import dialogs.AutoCallTimeArgs;
import dialogs.AutoCallTimeFragmentInjector;
import dialogs.DialogButtonListener;

import durations.DurationFormat;
import durations.TimeUnitKind;

import hiltsupport.HiltSupport;

import injection.ComponentHolder;

import ktsupport.KtHelpers;

import listeners.ChipClickListener;

import navargs.ArgsLazy;

import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.views.settings.SettingsViewModel;

import reflection.ReflectionSupport;

import viewsupport.ViewSupport;

import widgets.MaxValueFilter;

public final class AutoCallTimeFragment extends DialogFragment implements ComponentHolder {
   public static final int defaultValue;
   public k_2 contextWrapper;
   public boolean contextFixDisabled;
   /**
    * Volatile so that a thread reading this field outside the lock sees a fully set reference;
    * generatedComponent creates it at most once under componentManagerLock.
    */
   public volatile g_2 componentManager;
   public AutoDrawIntervalBinding binding;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   public final e1_2 settingsViewModel = ViewSupport.viewModelLazy(this, ReflectionSupport.kotlinClass(SettingsViewModel.class), new t1_2(this, 15), new ExtrasProducer(this, 5), new t1_2(this, 16));
   public final ArgsLazy args = new ArgsLazy(ReflectionSupport.kotlinClass(AutoCallTimeArgs.class), new t1_2(this, 17));

   static {
      defaultValue = 0;
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the second null test inside the lock stops two threads that both
      // passed the first test from each creating a manager.
      if (componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (componentManager == null) {
               componentManager = new g_2(this);
            }
         }
      }
      return componentManager.a();
   }

   @Override
   public final Context getContext() {
      k_2 wrapper;
      // Before attach, the base context is null and contextFixDisabled is still false, so null is
      // returned. Otherwise the wrapper is created if needed and returned in place of the base
      // context.
      if (super.getContext() == null && !contextFixDisabled) {
         wrapper = null;
      } else {
         initializeContextWrapper();
         wrapper = contextWrapper;
      }
      return wrapper;
   }

   @Override
   public final h1_2 getDefaultViewModelProviderFactory() {
      return HiltSupport.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeContextWrapper() {
      // The body runs once; later calls keep the first wrapper and flag.
      if (contextWrapper == null) {
         Context context = super.getContext();
         contextWrapper = new k_2(context, this);
         contextFixDisabled = HiltSupport.isContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      // AndroidX fragments call onAttach(Activity) from inside onAttach(Context) when an activity
      // hosts them, so the wrapper and the injection may already be done when control returns
      // here.
      super.onAttach(context);
      initializeContextWrapper();
      // The flag limits the injection step to a single run, whichever overload reaches it first.
      // The cast throws ClassCastException if the component is not an
      // AutoCallTimeFragmentInjector.
      if (!injected) {
         injected = true;
         ((AutoCallTimeFragmentInjector) generatedComponent()).getClass();
      }
   }

   @Override
   public final Dialog onCreateDialog(Bundle bundle) {
      View view = this.getLayoutInflater().inflate(R.layout.auto_draw_interval_dialog, null, false);
      // missingId is set to each view's id just before that view is looked up, so the exception at
      // the end names the view that was absent; a missing chip group reports
      // auto_interval_chip_container.
      int missingId = R.id.auto_draw_input;
      if ((TextInputLayout) ViewSupport.findChildViewById(view, R.id.auto_draw_input) != null) {
         missingId = R.id.auto_interval_chip_container;
         ChipGroup chipGroup = (ChipGroup) ViewSupport.findChildViewById(view, R.id.auto_interval_chip_container);
         if (chipGroup != null) {
            missingId = R.id.auto_interval_edit_text;
            TextInputEditText editText = (TextInputEditText) ViewSupport.findChildViewById(view, R.id.auto_interval_edit_text);
            if (editText != null) {
               this.binding = new AutoDrawIntervalBinding((ConstraintLayout) view, chipGroup, editText);
               // The loop below takes exactly five entries, matching this array's length.
               int[] presetSeconds = new int[]{5, 10, 15, 20, 30};
               editText.setShowSoftInputOnFocus(true);
               AutoDrawIntervalBinding textBinding = this.binding;
               if (textBinding == null) {
                  KtHelpers.throwUninitializedProperty("binding");
                  throw null;
               }

               // The text field starts with the seconds passed in the arguments; for example, 15
               // shows "15".
               String currentSeconds = String.valueOf(((AutoCallTimeArgs) this.args.getValue()).getSeconds());
               textBinding.intervalEditText.setText(currentSeconds);
               AutoDrawIntervalBinding filterBinding = this.binding;
               if (filterBinding == null) {
                  KtHelpers.throwUninitializedProperty("binding");
                  throw null;
               }

               // setFilters replaces any filters the layout set, leaving MaxValueFilter(300) as
               // the only one.
               InputFilter[] filters = new InputFilter[]{new MaxValueFilter(300)};
               filterBinding.intervalEditText.setFilters(filters);
               // One listener instance serves all preset chips and the custom chip, and it is
               // given the preset array.
               ChipClickListener chipListener = new ChipClickListener(1, this, presetSeconds);
               // wrap_content in both directions
               ChipLayoutParams chipParams = new ChipLayoutParams(-2, -2);

               for (int index = 0; index < 5; ++index) {
                  int seconds = presetSeconds[index];
                  Chip chip = new Chip(this.getContext(), null);
                  int formatInit = DurationFormat.initMarker;
                  // The label is the preset turned into a duration in seconds and formatted by
                  // DurationFormat.
                  chip.setText(DurationFormat.format(KtHelpers.toDuration(seconds, TimeUnitKind.SECONDS)));
                  chip.setOnClickListener(chipListener);
                  AutoDrawIntervalBinding chipBinding = this.binding;
                  if (chipBinding == null) {
                     KtHelpers.throwUninitializedProperty("binding");
                     throw null;
                  }

                  // The same layout-params object is reused for all five chips.
                  chipBinding.chipGroup.addView(chip, chipParams);
               }

               // Added after the presets with default layout parameters, so it ends up last in the
               // group.
               Chip customChip = new Chip(this.getContext(), null);
               customChip.setOnClickListener(chipListener);
               customChip.setText(R.string.custom_ball_count);
               AutoDrawIntervalBinding customChipBinding = this.binding;
               if (customChipBinding == null) {
                  KtHelpers.throwUninitializedProperty("binding");
                  throw null;
               }

               customChipBinding.chipGroup.addView(customChip);
               // requireActivity throws IllegalStateException when the fragment is not attached.
               AlertDialogBuilder builder = new AlertDialogBuilder(this.requireActivity());
               builder.setTitle(R.string.pref_auto_draw_seconds_title);
               // Both buttons use DialogButtonListener, told apart by 0 for cancel and 1 for save.
               builder.setNegativeButton(R.string.cancel, new DialogButtonListener(this, 0));
               builder.setPositiveButton(R.string.action_save, new DialogButtonListener(this, 1));
               AutoDrawIntervalBinding rootBinding = this.binding;
               if (rootBinding == null) {
                  KtHelpers.throwUninitializedProperty("binding");
                  throw null;
               }

               builder.setView(rootBinding.root);
               return builder.create();
            }
         }
      }

      // Reached only when one of the three child views is absent; the message carries that view's
      // resource name.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated for this fragment get a context built from the original inflater and this
      // fragment.
      return inflater.cloneInContext(new k_2(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      k_2 wrapper = this.contextWrapper;
      // Fails when the fragment still holds a wrapper from an earlier attach and is now attached
      // to a different activity, for example when it has been retained.
      HiltSupport.checkState(wrapper == null || g_2.c(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeContextWrapper();
      if (!injected) {
         injected = true;
         ((AutoCallTimeFragmentInjector) generatedComponent()).getClass();
      }
   }
}
