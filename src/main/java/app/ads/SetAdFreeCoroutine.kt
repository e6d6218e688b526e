/*
 * Sets the "adfree" analytics value to "true", then calls setAdFree on the owner's settings.
 */
package app.ads

class SetAdFreeCoroutine(private val owner: BillingManager) {
    suspend fun run() {
        owner.analytics.set("adfree", "true")
        owner.settings.setAdFree()
    }
}
