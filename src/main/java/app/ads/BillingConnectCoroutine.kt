package app.ads

import kotlinx.coroutines.delay

/**
 * Starts the billing connection after the reconnect delay.
 */
class BillingConnectCoroutine(private val owner: BillingManager) {
    suspend fun run() {
        // Waits owner.reconnectDelay before connecting. A zero delay connects at once.
        delay(owner.reconnectDelay)

        m5.a_2.a.a("Connecting to billing")
        owner.billingClient.e(owner)
    }
}
