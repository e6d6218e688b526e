/*
 * Drives the interstitial ad manager, its consent manager and the billing manager as the app's
 * generated dependency graph builds them under Robolectric. Results are checked through the shared
 * settings repository and the library log tags. Ad-free state written by setAdFree is what later
 * ad setups and ad loads read. Work posted to the main looper only runs when settle idles it, so
 * every step that starts a manager coroutine is followed by settle or by an await on a flow before
 * anything is asserted.
 */
package app.ads

import android.app.Activity
import ads.AdSetup
import ads.InterstitialCallback
import app.di.AppComponent
import app.settings.IapStatus
import app.settings.IapStatusCombineLambda
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.ump.ConsentInformation.ConsentStatus
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.data.repository.db.SettingsEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * The graph comes from the test application instance, so the providers below hand out the
     * objects the running app uses rather than ones built by hand.
     */
    private val component = (RuntimeEnvironment.getApplication() as BingoApplication).generatedComponent() as AppComponent
    private val ads = component.interstitialAdManagerProvider.get()
    private val settings = component.settingsRepositoryProvider.get()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Every suspending wait is bounded at 20 seconds, so a flow that never emits fails the test
     * with a timeout instead of hanging the run.
     */
    private fun <T> await(block: suspend () -> T): T = runBlocking { withTimeout(20_000) { block() } }

    /** Runs the main looper (where the managers' coroutines run) until [done], or for a while. */
    private fun settle(done: () -> Boolean = { false }) {
        // At most 50 rounds about 20 ms apart, roughly one second of waiting; with the default
        // condition all 50 rounds always run.
        for (i in 1..50) {
            ShadowLooper.idleMainLooper()
            // The condition is not accepted on the first round, so work posted during the first
            // idle always gets at least one more pass.
            if (done() && i > 1) return
            Thread.sleep(20)
        }
    }

    /** Runs the start's ad setup and returns what the consent callback was told. */
    private fun setUpAds(): Boolean? {
        var allowed: Boolean? = null
        // AdSetup is handed the blocking scope itself, so any work it launches there is awaited
        // before runBlocking returns; allowed stays null if the callback is never invoked.
        runBlocking { withTimeout(20_000) { AdSetup(ads, activity) { allowed = it }.invoke(this) } }
        return allowed
    }

    /**
     * Returns only once the settings flow reports adfree, because the write and the flow's next
     * emission do not happen at the same moment.
     */
    private fun setAdFree() = await { settings.setAdFree(); settings.settingsFlow.first { it.adfree } }

    @Test
    fun consentIsAskedThenAdsStartButSkippedWhenAdFree() {
        val consent = ads.consentManager.consentInformation
        // Counts the MobileAds log lines mentioning initialization, to tell how often the ad
        // library was started.
        val initialized = { ShadowLog.getLogsForTag("MobileAds").count { "initialized" in it.msg } }
        assertEquals(true, setUpAds())
        assertEquals(ConsentStatus.OBTAINED, consent.consentStatus)
        assertEquals(1, initialized())

        consent.reset()
        setAdFree()
        // After the reset and going ad-free, setup reports false, leaves consent UNKNOWN and keeps
        // the initialization count at 1.
        assertEquals(false, setUpAds())
        assertEquals(ConsentStatus.UNKNOWN, consent.consentStatus)
        assertEquals(1, initialized())
    }

    @Test
    fun interstitialOnlyWhenAllowedAndNotAdFree() {
        ads.loadAd(activity)
        settle()
        assertNull(ads.interstitialAd) // no consent yet
        setUpAds()
        ads.loadAd(activity)
        settle { ads.interstitialAd != null }
        val ad = ads.interstitialAd!!
        // as the home screen shows it
        ad.fullScreenContentCallback = InterstitialCallback(ads, activity)
        ad.show(activity)
        // Only a different ad object ends the wait, which needs the callback to drop the shown ad
        // and load a new one.
        settle { ads.interstitialAd.let { it != null && it !== ad } }
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").any { "shown and dismissed" in it.msg })
        assertTrue(ads.interstitialAd !== ad) // dropped, and the next one loaded

        setAdFree()
        // Clearing the leftover ad makes the final null depend only on whether this load is
        // skipped.
        ads.interstitialAd = null
        ads.loadAd(activity)
        settle()
        assertNull(ads.interstitialAd)
    }

    @Test
    fun unavailableBillingKeepsUnpaidAPurchaseGrantsAdFree() {
        val billing = component.billingManagerProvider.get()
        // Builds the IapStatus flow from settings, purchase status and price with the app's own
        // combine lambda, cast to a three-argument suspend function so combine accepts it.
        @Suppress("UNCHECKED_CAST")
        val iapStatus = combine(settings.settingsFlow, billing.purchaseStatus, billing.price,
            IapStatusCombineLambda(4, null) as suspend (SettingsEntity, PurchaseStatus, Price) -> IapStatus)
        billing.queryInAppPurchases()
        // The test expects the connection to end as Unavailable, leaving the combined status at
        // its initial purchase and product states.
        settle { billing.connectionState.value == BillingManager.ConnectionState.Unavailable }
        assertEquals(BillingManager.ConnectionState.Unavailable, billing.connectionState.value)
        assertEquals(IapStatus(InitialPurchasesState, InitialProductsState), await { iapStatus.first() })

        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // The purchase, built from JSON, is handed straight to the purchases listener with an OK
        // result, so the grant path runs even though the connection is Unavailable.
        val purchase = Purchase("""{"productId":"remove_ads","purchaseToken":"t","purchaseState":0,"acknowledged":true}""", "")
        billing.onPurchasesUpdated(ok, mutableListOf(purchase))
        settle { billing.purchaseStatus.value == ProcessedPurchasesState }
        // The grant is written through the settings repository, so adfree shows both there and in
        // the combined status.
        assertTrue(await { settings.settingsFlow.first() }.adfree)
        assertEquals(ProcessedPurchasesState, await { iapStatus.first() }.purchaseStatus)
    }
}
