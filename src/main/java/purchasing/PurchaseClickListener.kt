/*
 * Starts the purchase flow on click, using the fragment's activity and the billing object held in
 * the fragment's binding property.
 */
package purchasing

import android.view.View
import net.fenrero.bingocaller.views.purchase.PurchaseFragment

/** The remove-ads screen's button: starts the purchase flow. */
class PurchaseClickListener(private val fragment: PurchaseFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.binding.launchPurchaseFlow(fragment.requireActivity())
}
