package net.fenrero.bingocaller.views.purchase;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.x0;
import androidx.mediarouter.app.d_2;

import basefragments.BaseFragment;

import billing.PurchaseManager;

import bindingdelegates.BindingDelegates;

import callbacks.FragmentCallback;

import databinding.RemoveAdsBinding;

import delegates.BindingProperty;

import ktsupport.KtHelpers;

import net.fenrero.bingocaller.R;

import properties.Property;

import purchasing.PurchaseStateCollector;
import purchasing.RemoveAdsBinder;

import reflection.PropertyReference;
import reflection.ReflectionSupport;

public class PurchaseFragment extends BaseFragment {
   /**
    * Property descriptors for the delegated properties. Index 0 is the view binding, which
    * onViewCreated reads.
    */
   public static final Property[] delegatedProperties;
   public PurchaseManager binding;
   /**
    * The binding is created through a delegate and is only usable while the fragment's view
    * exists.
    */
   public final BindingProperty bindingDelegate = BindingDelegates.viewBinding(this, RemoveAdsBinder.INSTANCE, new FragmentCallback(this, 11));

   static {
      Property[] properties = new Property[1];
      PropertyReference bindingReference = new PropertyReference(PurchaseFragment.class,
            "get_binding()Lnet/fenrero/bingocaller/databinding/RemoveAdsBinding;");
      ReflectionSupport.factory.getClass();
      properties[0] = bindingReference;
      delegatedProperties = properties;
   }

   public PurchaseFragment() {
      super(R.layout.remove_ads, 5);
   }

   @Override
   public final void onStart() {
      super.onStart();
      // The fragment may have no activity here, and the activity may have no action bar. Both are
      // null-checked, so the title is simply not set in those cases.
      Activity activity = this.getActivity();
      if (activity != null) {
         ActionBar actionBar = activity.getActionBar();
         if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.remove_ads));
         }
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      KtHelpers.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      Property property = delegatedProperties[0];
      ((RemoveAdsBinding) bindingDelegate.getValue(this, property)).purchaseButton.setOnClickListener(new d_2(this, 7));
      // Starts collecting purchase state for this fragment after the click listener is in place.
      KtHelpers.launch(x0.o(this), null, 0, new PurchaseStateCollector(this, null), 3);
   }
}
