/*
 * Shows the remove-ads purchase screen from the remove_ads layout. onStart sets the activity's
 * action-bar title. onViewCreated wires the purchase button to a PurchaseClickListener and starts
 * a PurchaseStateCollector; both receive this fragment, so they can reach its binding. The binding
 * comes from bindingDelegate, which takes the property reference in delegatedProperties as its
 * key.
 */
package net.fenrero.bingocaller.views.purchase;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import purchasing.PurchaseClickListener;

import basefragments.BaseFragment;

import app.ads.BillingManager;

import bindingdelegates.BindingDelegates;

import callbacks.FragmentCallback;

import databinding.RemoveAdsBinding;

import delegates.BindingProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import net.fenrero.bingocaller.R;

import kotlin.reflect.KProperty;

import purchasing.PurchaseStateCollector;
import purchasing.RemoveAdsBinder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public class PurchaseFragment extends BaseFragment {
   /**
    * One-element table filled in the static block; entry 0 describes the _binding getter and is
    * passed to bindingDelegate.getValue in onViewCreated.
    */
   public static final KProperty[] delegatedProperties;
   public BillingManager binding;
   public final BindingProperty bindingDelegate = BindingDelegates.viewBinding(this, RemoveAdsBinder.INSTANCE, new FragmentCallback(this, 11));

   static {
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl bindingReference = new PropertyReference1Impl(PurchaseFragment.class, "_binding",
            "get_binding()Lnet/fenrero/bingocaller/databinding/RemoveAdsBinding;", 0);
      Reflection.property1(bindingReference);
      properties[0] = bindingReference;
      delegatedProperties = properties;
   }

   public PurchaseFragment() {
      super(R.layout.remove_ads, 5);
   }

   @Override
   public final void onStart() {
      super.onStart();
      Activity activity = this.getActivity();
      if (activity != null) {
         ActionBar actionBar = activity.getActionBar();
         if (actionBar != null) {
            // The title is skipped without error when the fragment has no activity or the activity
            // has no action bar.
            actionBar.setTitle(this.getString(R.string.remove_ads));
         }
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      KProperty property = delegatedProperties[0];
      ((RemoveAdsBinding) bindingDelegate.getValue(this, property)).purchaseButton.setOnClickListener(new PurchaseClickListener(this));
      // The collector runs in the fragment's lifecycle scope, so it is cancelled when the fragment
      // is destroyed, not when only its view is.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseStateCollector(this, null));
   }
}
