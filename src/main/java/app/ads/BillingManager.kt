/*
 * Keeps one Play Billing client and turns its callbacks into three observable flows: connection
 * state, the remove-ads price and whether the purchase is processed. A successful setup starts the
 * product-details and purchases queries. Both purchase paths end in handlePurchase, which
 * acknowledges a bought remove-ads purchase and grants ad-free through SetAdFreeCoroutine.
 * queryInAppPurchases also serves as a reconnect: with the client not ready, it only starts a
 * connection. launchPurchaseFlow needs the details stored by a successful product query, so it is
 * a no-op until then.
 */
package app.ads

import android.app.Activity
import android.content.Context
import app.analytics.Analytics
import app.data.dao.SettingsRepository
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Play Billing: connects the billing client, queries the remove-ads product's price and the in-app
 * purchases, launches the purchase flow, and grants ad-free (SettingsRepository.setAdFree) for a
 * purchased remove-ads product, acknowledging it. Without the Play Store, billing is unavailable:
 * the price stays unknown and nothing is granted.
 */
class BillingManager(
    context: Context,
    val settings: SettingsRepository,
    val analytics: Analytics,
) : BillingClientStateListener, PurchasesUpdatedListener {
    /**
     * Unavailable follows a non-OK setup; it counts as neither connected nor connecting, so the
     * next queryInAppPurchases tries again.
     */
    enum class ConnectionState { Disconnected, Connecting, Connected, Unavailable;
        fun isConnectedOrConnecting() = this == Connected || this == Connecting
    }

    /**
     * The manager is its own purchases listener, so every purchase result, including those from
     * launchPurchaseFlow, returns through onPurchasesUpdated. Pending one-time purchases are
     * enabled; they reach handlePurchase but are skipped until PURCHASED.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context).setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()

    /** Wait before the next connection attempt, grown after each lost connection. */
    var reconnectDelay = 0L

    private val connection = MutableStateFlow(ConnectionState.Disconnected)
    val connectionState: StateFlow<ConnectionState> = connection

    /**
     * Main-thread scope for the connect and grant coroutines; SupervisorJob keeps one failed child
     * from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private var productDetails: ProductDetails? = null
    private val priceState = MutableStateFlow<Price>(InitialProductsState)
    /** The remove-ads price once the store has sent the product's details. */
    val price: StateFlow<Price> = priceState

    private val status = MutableStateFlow<PurchaseStatus>(InitialPurchasesState)
    /** Processed once a remove-ads purchase has been handled. */
    val purchaseStatus: StateFlow<PurchaseStatus> = status

    fun startConnection() {
        connection.value = ConnectionState.Connecting
        // Connecting is set before launching, so queryInAppPurchases calls made meanwhile do not
        // start a second connection.
        scope.launch { BillingConnectCoroutine(this@BillingManager).run() }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        Timber.d("Billing setup: %d %s", result.responseCode, result.debugMessage)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            connection.value = ConnectionState.Connected
            reconnectDelay = 0L
            // Both queries run on every successful setup, so a reconnect refreshes the price and
            // handles owned purchases again.
            queryProductDetails()
            queryInAppPurchases()
        } else {
            // No retry is scheduled here; Unavailable stays until startConnection or
            // queryInAppPurchases runs.
            connection.value = ConnectionState.Unavailable
        }
    }

    override fun onBillingServiceDisconnected() {
        connection.value = ConnectionState.Disconnected
        // Doubles the delay and clamps it to 1,000–60,000 ms: 0 becomes 1,000, then 2,000, 4,000
        // and so on, until 64,000 is cut to 60,000. Reset to 0 by a good setup. No reconnect
        // starts here.
        reconnectDelay = (reconnectDelay * 2).coerceIn(1_000L, 60_000L)
    }

    /** Asks the Play Store for the purchases of in-app products; connects first when needed. */
    fun queryInAppPurchases() {
        if (!billingClient.isReady) {
            // While Connecting or Connected, nothing more starts; the purchases query runs from
            // onBillingSetupFinished once setup succeeds.
            if (!connection.value.isConnectedOrConnecting()) startConnection()
            return
        }
        // A failed query is dropped silently; an OK one hands every owned purchase to
        // handlePurchase, including ones handled before.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases.forEach(::handlePurchase)
        }
    }

    private fun queryProductDetails() {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(REMOVE_ADS).setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        ) { result, details ->
            val removeAds = details.firstOrNull { it.productId == REMOVE_ADS }
            // Null when the store returned no such product or the product has no one-time offer.
            val offer = removeAds?.oneTimePurchaseOfferDetails
            Timber.d("Product details: %d %s", result.responseCode, offer?.formattedPrice)
            // On failure the price keeps its previous value (InitialProductsState on a first
            // query) and productDetails stays unset.
            if (result.responseCode == BillingClient.BillingResponseCode.OK && offer != null) {
                productDetails = removeAds
                priceState.value = PriceState(offer.formattedPrice)
            }
        }
    }

    /** Opens the store's purchase sheet for remove-ads; does nothing while its details are unknown. */
    fun launchPurchaseFlow(activity: Activity) {
        val details = productDetails
        // The stored details outlive a disconnect, so a ready client is checked as well.
        if (details == null || !billingClient.isReady) {
            Timber.w("Remove ads is not available.")
            return
        }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
        ).build()
        // The result only says whether the sheet opened; the purchase itself arrives later in
        // onPurchasesUpdated.
        val result = billingClient.launchBillingFlow(activity, params)
        Timber.d("Purchase flow: %d %s", result.responseCode, result.debugMessage)
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Any non-OK code, such as a cancelled sheet, is ignored, as is a null list.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases?.forEach(::handlePurchase)
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending purchases and purchases of other products stop here.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || REMOVE_ADS !in purchase.products) return
        // Its result is only logged and does not hold back the grant below.
        if (!purchase.isAcknowledged) {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { Timber.d("Purchase acknowledged: %d", it.responseCode) }
        }
        // Ad-free is granted for every handled purchase, acknowledged or not. The status turns
        // processed only after SetAdFreeCoroutine.run returns; if it throws, the status is
        // unchanged.
        scope.launch {
            SetAdFreeCoroutine(this@BillingManager).run()
            status.value = ProcessedPurchasesState
        }
    }

    companion object {
        /** The in-app product that removes the ads. */
        const val REMOVE_ADS = "remove_ads"
    }
}
