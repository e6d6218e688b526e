/*
 * Runs as a coroutine body for PurchaseFragment. It merges the settings row, the purchase status
 * and the price into a single IapStatus flow and draws each value into the remove-ads layout. The
 * continuation argument is ignored. Collection is tied to the view's STARTED state, so updates
 * pause while the view is stopped and resume with the latest combined value.
 */
package purchasing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ads.InitialProductsState
import app.ads.Price
import app.ads.PriceState
import app.ads.ProcessedPurchasesState
import app.ads.PurchaseStatus
import app.settings.IapStatus
import app.settings.IapStatusCombineLambda
import databinding.RemoveAdsBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.repository.db.SettingsEntity
import net.fenrero.bingocaller.views.purchase.PurchaseFragment

/**
 * Shows the remove-ads screen's state while its view is started: the price (or that remove-ads is
 * not available) with the button enabled, or, once purchased (ad-free), that ads are removed.
 */
class PurchaseStateCollector(private val fragment: PurchaseFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val billing = fragment.binding
        @Suppress("UNCHECKED_CAST")
        val state = combine(billing.settings.settingsFlow, billing.purchaseStatus, billing.price,
            IapStatusCombineLambda(4, null) as suspend (SettingsEntity, PurchaseStatus, Price) -> IapStatus)
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            state.collect { show(it) }
        }
    }

    private fun show(status: IapStatus) {
        val binding = fragment.bindingDelegate.getValue(fragment, PurchaseFragment.delegatedProperties[0]) as RemoveAdsBinding
        // Only ProcessedPurchasesState counts as purchased. Any other status keeps the button
        // enabled and shows either the price or the not-available text.
        val purchased = status.purchaseStatus == ProcessedPurchasesState
        binding.purchaseButton.isEnabled = !purchased
        binding.purchaseStatus.text = when {
            purchased -> fragment.getString(R.string.purchased_summary)
            else -> when (val price = status.price) {
                is PriceState -> price.price
                InitialProductsState -> fragment.getString(R.string.price_not_available)
            }
        }
    }
}
