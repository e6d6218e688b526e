package app.ads

import android.content.Context
import app.analytics.Analytics
import app.data.dao.SettingsRepository
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Play Billing: connects the billing client, queries the in-app purchases and grants ad-free
 * (SettingsRepository.setAdFree) for a purchased, acknowledged remove-ads product. Without the
 * Play Store, billing is unavailable and nothing is granted.
 */
class BillingManager(
    context: Context,
    val settings: SettingsRepository,
    val analytics: Analytics,
) : BillingClientStateListener, PurchasesUpdatedListener {
    enum class ConnectionState { Disconnected, Connecting, Connected, Unavailable;
        fun isConnectedOrConnecting() = this == Connected || this == Connecting
    }

    val billingClient: BillingClient = BillingClient.newBuilder(context).setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()

    /** Wait before the next connection attempt, grown after each lost connection. */
    var reconnectDelay = 0L

    private val connection = MutableStateFlow(ConnectionState.Disconnected)
    val connectionState: StateFlow<ConnectionState> = connection

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun startConnection() {
        connection.value = ConnectionState.Connecting
        scope.launch { BillingConnectCoroutine(this@BillingManager).run() }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        Timber.d("Billing setup: %d %s", result.responseCode, result.debugMessage)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            connection.value = ConnectionState.Connected
            reconnectDelay = 0L
            queryInAppPurchases()
        } else {
            connection.value = ConnectionState.Unavailable
        }
    }

    override fun onBillingServiceDisconnected() {
        connection.value = ConnectionState.Disconnected
        reconnectDelay = (reconnectDelay * 2).coerceIn(1_000L, 60_000L)
    }

    /** Asks the Play Store for the purchases of in-app products; connects first when needed. */
    fun queryInAppPurchases() {
        if (!billingClient.isReady) {
            if (!connection.value.isConnectedOrConnecting()) startConnection()
            return
        }
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases.forEach(::handlePurchase)
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases?.forEach(::handlePurchase)
    }

    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        if (!purchase.isAcknowledged) {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { Timber.d("Purchase acknowledged: %d", it.responseCode) }
        }
        scope.launch { SetAdFreeCoroutine(this@BillingManager).run() }
    }
}
