package app.ads

import kotlinx.coroutines.delay

/**
 * Starts the billing connection after the reconnect delay.
 */
class BillingConnectCoroutine(private val owner: BillingManager) {
    suspend fun run() {
        // Waits owner.reconnectDelay before connecting. A zero delay connects at once.
        delay(owner.reconnectDelay)

        timber.log.Timber.d("Connecting to billing")
        owner.billingClient.startConnection(owner)
    }
}
