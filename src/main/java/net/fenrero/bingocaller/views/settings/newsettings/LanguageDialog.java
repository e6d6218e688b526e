/*
 * Dialog listing the text-to-speech voices offered by the SettingsViewModel's tts, so one can be
 * picked. onCreateDialog shows a RecyclerView with a VoiceListAdapter that knows the current voice
 * and is positioned at it. When there are no voices or no current voice, it shows a centred
 * message instead. onDismiss detaches the adapter again. The remaining members are the same Hilt
 * plumbing as in AutoCallTimeFragment: a lazily built component manager, a context wrapper made on
 * attach, a HiltSupport view-model factory and an injection step run once.
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import alertdialogs.AlertDialogBuilder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.speech.tts.Voice;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.h1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basefragments.ExtrasProducer;

import callbacks.FragmentCallback;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.k_2;

import databinding.VoiceListBinding;

import dialogs.LanguageDialogInjector;

import hiltsupport.HiltSupport;

import injection.ComponentHolder;

import java.util.ArrayList;

import ktsupport.KtHelpers;

import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.views.settings.SettingsViewModel;

import reflection.ReflectionSupport;

import viewsupport.ViewSupport;

import widgets.VoiceListAdapter;

public final class LanguageDialog extends DialogFragment implements ComponentHolder {
   public static final int defaultValue;
   public k_2 contextWrapper;
   public boolean contextFixDisabled;
   public volatile g_2 componentManager;
   /**
    * Created only in onCreateDialog and only when voices exist; reading it before then goes
    * through throwUninitializedProperty.
    */
   public VoiceListAdapter adapter;
   /**
    * Replaced on each onCreateDialog call; onDismiss needs it to be set.
    */
   public VoiceListBinding _binding;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   public final e1_2 viewModel = ViewSupport.viewModelLazy(this, ReflectionSupport.kotlinClass(SettingsViewModel.class), new t1_2(this, 23), new ExtrasProducer(this, 8), new t1_2(this, 24));

   static {
      defaultValue = 0;
   }

   @Override
   public final Object generatedComponent() {
      // The second null test inside componentManagerLock stops two threads from both creating a
      // manager; volatile makes the new reference visible to readers outside the lock.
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
      // Null before attach, while the base context is missing and the flag is still false;
      // otherwise the wrapper is returned.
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
      if (contextWrapper == null) {
         Context context = super.getContext();
         contextWrapper = new k_2(context, this);
         contextFixDisabled = HiltSupport.isContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initializeContextWrapper();
      // Injection runs only once, because onAttach(Activity) may already have done it from inside
      // super.onAttach.
      if (!injected) {
         injected = true;
         ((LanguageDialogInjector) generatedComponent()).getClass();
      }
   }

   @Override
   public final Dialog onCreateDialog(Bundle bundle) {
      this._binding = VoiceListBinding.inflate(this.getLayoutInflater());
      FragmentActivity hostActivity = this.requireActivity();
      AlertDialogBuilder builder = new AlertDialogBuilder(hostActivity);
      builder.setTitle(R.string.pref_voice_lang_title);
      builder.setNegativeButton(R.string.cancel, null);
      e1_2 viewModelLazy = this.viewModel;
      // Both the voice list and the current voice come from the view model's tts; with no current
      // voice, voiceName stays null.
      ArrayList voices = ((SettingsViewModel) viewModelLazy.getValue()).tts.getVoices();
      Voice voice = ((SettingsViewModel) viewModelLazy.getValue()).tts.getCurrentVoice();
      String voiceName;
      if (voice != null) {
         voiceName = voice.getName();
      } else {
         voiceName = null;
      }

      // The list is shown only when there is at least one voice and a current voice name; if
      // either is missing, the else branch shows the message instead.
      if (!voices.isEmpty() && voiceName != null) {
         VoiceListBinding listBinding = this._binding;
         if (listBinding == null) {
            KtHelpers.throwUninitializedProperty("_binding");
            throw null;
         }

         RecyclerView recyclerView = (RecyclerView) listBinding.recyclerView;
         this.getActivity();
         recyclerView.setLayoutManager(new LinearLayoutManager(1));
         VoiceListAdapter voiceAdapter = this.adapter = new VoiceListAdapter(voices, voiceName);
         VoiceListBinding adapterBinding = this._binding;
         if (adapterBinding == null) {
            KtHelpers.throwUninitializedProperty("_binding");
            throw null;
         }

         ((RecyclerView) adapterBinding.recyclerView).setAdapter(voiceAdapter);
         VoiceListAdapter callbackAdapter = this.adapter;
         if (callbackAdapter == null) {
            KtHelpers.throwUninitializedProperty("adapter");
            throw null;
         }

         // The adapter's onVoiceSelected hook is pointed back at this fragment through a
         // FragmentCallback created with 12.
         callbackAdapter.onVoiceSelected = new FragmentCallback(this, 12);
         VoiceListBinding rootBinding = this._binding;
         if (rootBinding == null) {
            KtHelpers.throwUninitializedProperty("_binding");
            throw null;
         }

         builder.setView(rootBinding.getRoot());
         VoiceListBinding scrollBinding = this._binding;
         if (scrollBinding == null) {
            KtHelpers.throwUninitializedProperty("_binding");
            throw null;
         }

         RecyclerView scrollList = (RecyclerView) scrollBinding.recyclerView;
         VoiceListAdapter positionAdapter = this.adapter;
         if (positionAdapter == null) {
            KtHelpers.throwUninitializedProperty("adapter");
            throw null;
         }

         // A negative selectedPosition such as -1 is replaced with 0 before it is passed to f0; 4
         // stays 4.
         int selectedPosition = positionAdapter.selectedPosition;
         scrollList.f0(selectedPosition < 0 ? 0 : selectedPosition);
      } else {
         FragmentActivity activity = this.getActivity();
         TextView view = new TextView(activity);
         view.setText(R.string.tts_lang_unavailable);
         // centered
         view.setGravity(17);
         builder.setView(view);
      }

      return builder.create();
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      KtHelpers.checkNotNullParameter(dialog, "dialog");
      // Dismissing before onCreateDialog has set _binding throws here. Otherwise the list's
      // adapter is cleared, so the RecyclerView drops its reference before the dismissal
      // continues.
      VoiceListBinding listBinding = this._binding;
      if (listBinding == null) {
         KtHelpers.throwUninitializedProperty("_binding");
         throw null;
      }

      ((RecyclerView) listBinding.recyclerView).setAdapter(null);
      super.onDismiss(dialog);
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater is cloned with a context made from the original inflater and this fragment.
      return inflater.cloneInContext(new k_2(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      k_2 wrapper = this.contextWrapper;
      // Rejects a second attach to a different activity while the wrapper from the earlier attach
      // is still held.
      HiltSupport.checkState(wrapper == null || g_2.c(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeContextWrapper();
      if (!injected) {
         injected = true;
         ((LanguageDialogInjector) generatedComponent()).getClass();
      }
   }
}
