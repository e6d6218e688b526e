/*
 * Drives MainActivity under Robolectric and checks ads, consent and billing through the app's
 * injected managers and its log output. The helpers poll the main looper until a condition holds,
 * find the navigation host's shown fragment, launch the activity to the home screen and set the
 * stored ad-free flag. Several tests compare ShadowLog counts taken before and after an action.
 * Every test that grants ad-free waits for the navigation graph to switch before going on.
 */
package app.ads

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import com.google.android.ump.ConsentInformation.ConsentStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.views.MainActivity
import net.fenrero.bingocaller.views.controller.HomeFragment
import net.fenrero.bingocaller.views.purchase.PurchaseFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsAdsFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsRootFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Ads, consent and billing through the launched app: start, new game, resume, ads settings, remove-ads screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AdsScreensTest {
    private val app = RuntimeEnvironment.getApplication() as BingoApplication
    private val component = app.generatedComponent() as AppComponent
    private val ads = component.interstitialAdManagerProvider.get()
    private val billing = component.billingManagerProvider.get()

    /**
     * Polls up to 250 times, advancing the main looper 20 ms and sleeping 20 ms each round, which
     * is about 5 s of looper time. The final assertTrue fails the test if the check still does not
     * hold.
     */
    private fun until(check: () -> Boolean) {
        repeat(250) {
            if (check()) return
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    /**
     * Counts the tag's entries whose message contains the text, not exact matches.
     */
    private fun logs(tag: String, text: String) = ShadowLog.getLogsForTag(tag).count { text in it.msg }

    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Accepts the primary navigation fragment only when it is an F and already has a view.
     */
    private inline fun <reified F : Fragment> shown(activity: MainActivity): F {
        lateinit var fragment: F
        until { (host(activity).childFragmentManager.primaryNavigationFragment as? F)?.takeIf { it.view != null }?.also { fragment = it } != null }
        return fragment
    }

    private fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { shown<HomeFragment>(it.get()) }

    /** The test's own grant of ad-free; the graph then starts again from the home screen. */
    private fun setAdFree(activity: MainActivity) {
        // Writes ad-free straight to the repository without going through billing.
        runBlocking { app.repository.setAdFree() }
        // The home screen is shown again afterwards, so any fragment found before this call is
        // stale.
        until { host(activity).navController.graph.id == R.id.mobile_navigation_no_wear }
        shown<HomeFragment>(activity)
    }

    private fun openAdsSettings(activity: MainActivity): SettingsAdsFragment {
        shown<HomeFragment>(activity).binding.bottomAppBar.menu.performIdentifierAction(R.id.menu_settings, 0)
        shown<SettingsRootFragment>(activity).getBinding().seventhPreference.performClick()
        return shown(activity)
    }

    @Test
    fun startAsksForConsentThenStartsAdsButSkipsTheFormOnATestDevice() {
        launch()
        until { logs("MobileAds", "initialized") == 1 }
        assertEquals(1, logs("UserMessagingPlatform", "consent info updated"))
        assertEquals(ConsentStatus.OBTAINED, ads.consentManager.consentInformation.consentStatus)

        // Resetting consent and marking a test device makes the second launch skip the form. The
        // finally block restores isTestDevice so later tests see a normal device.
        ads.consentManager.consentInformation.reset()
        BingoApplication.isTestDevice = true
        try {
            launch()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        } finally {
            BingoApplication.isTestDevice = false
        }
        // The counts stay at 1, so the second launch neither updated consent info nor initialized
        // MobileAds again.
        assertEquals(1, logs("UserMessagingPlatform", "consent info updated"))
        assertEquals(ConsentStatus.UNKNOWN, ads.consentManager.consentInformation.consentStatus)
        assertEquals(1, logs("MobileAds", "initialized"))
    }

    @Test
    fun newGameShowsTheInterstitialUnlessAdFree() {
        val activity = launch().get()
        until { ads.interstitialAd != null }
        val shownBefore = logs("InterstitialAd", "shown and dismissed")
        // A Ctrl+Shift+N key-up triggers the new-game shortcut.
        val newGame = KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_N, 0, KeyEvent.META_CTRL_ON or KeyEvent.META_SHIFT_ON)
        activity.onKeyUp(KeyEvent.KEYCODE_N, newGame)
        until { logs("InterstitialAd", "shown and dismissed") == shownBefore + 1 }

        setAdFree(activity)
        val games = component.gameRepositoryProvider.get()
        // The id of the latest game before the second shortcut; a changed id proves a new game
        // started even though no ad is shown.
        val game = runBlocking { games.latestGame.first() }.gameid
        activity.onKeyUp(KeyEvent.KEYCODE_N, newGame)
        until { runBlocking { games.latestGame.first() }.gameid != game }
        // Extra looper time gives a late interstitial the chance to show before the count is
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(shownBefore + 1, logs("InterstitialAd", "shown and dismissed"))
    }

    @Test
    fun purchasesAreQueriedOnEveryResumeAndStayUnpaidWithoutBilling() {
        val controller = launch()
        until { logs("BillingManager", "Billing setup") > 0 }
        val connects = logs("BillingConnectCoroutine", "Connecting to billing")
        // Pausing and resuming must lead to another connect attempt.
        controller.pause().resume()
        until { logs("BillingConnectCoroutine", "Connecting to billing") > connects }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The client never becomes ready, so the purchase status stays in its initial state and
        // the stored flag stays false.
        assertFalse(billing.billingClient.isReady)
        assertEquals(InitialPurchasesState, billing.purchaseStatus.value)
        assertFalse(runBlocking { app.repository.settingsFlow.first() }.adfree)
    }

    @Test
    fun adsSettingsShowTheRemoveAdsStateAndOpenThePurchaseAndConsentForms() {
        val activity = launch().get()
        var screen = openAdsSettings(activity)
        val row = screen.binding.conditionalPreference
        until { row.summary == "Not available" }
        assertTrue(row.isShown && row.isEnabled)
        assertEquals("Remove ads", row.title)
        // Tapping the row still starts the purchase flow, which only logs that remove ads is not
        // available.
        row.performClick()
        until { logs("BillingManager", "Remove ads is not available.") > 0 }
        screen.binding.mainPreference.performClick()
        until { logs("UserMessagingPlatform", "privacy options form shown") == 1 }

        // The graph restarted, so the ads settings screen is opened again before its row is
        // checked.
        setAdFree(activity)
        screen = openAdsSettings(activity)
        until { screen.binding.conditionalPreference.title == "Ads removed" }
        assertFalse(screen.binding.conditionalPreference.isEnabled)
    }

    @Test
    fun removeAdsScreenStartsThePurchaseFlowAndShowsUnpaidThenPurchased() {
        val activity = launch().get()
        host(activity).navController.navigate(R.id.purchaseFragment)
        var screen = shown<PurchaseFragment>(activity)
        // Reads the binding through the fragment's delegate and delegatedProperties[0], as
        // PurchaseStateCollector does.
        val binding = { s: PurchaseFragment -> s.bindingDelegate.getValue(s, PurchaseFragment.delegatedProperties[0]) as databinding.RemoveAdsBinding }
        until { binding(screen).purchaseStatus.text == "Not available" }
        binding(screen).purchaseButton.performClick()
        until { logs("BillingManager", "Remove ads is not available.") > 0 }

        setAdFree(activity)
        host(activity).navController.navigate(R.id.purchaseFragment)
        screen = shown(activity)
        // After the restart, the stored ad-free flag alone must produce the purchased text and a
        // disabled button.
        until { binding(screen).purchaseStatus.text == "Thank you for your purchase!" }
        assertFalse(binding(screen).purchaseButton.isEnabled)
    }
}
