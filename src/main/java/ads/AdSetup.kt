/*
 * Adapts the consent-and-initialisation step to a suspend function of a CoroutineScope, so it can
 * be launched like any other such block; the scope it receives goes unused.
 */
package ads

import android.app.Activity
import app.ads.ConsentInitCoroutine
import app.ads.InterstitialAdManager
import kotlinx.coroutines.CoroutineScope

/**
 * Sets up ads once the main activity has its navigation graph: asks for consent (or skips it, as
 * ConsentInitCoroutine says), tells [callback] whether ads may be requested, and initialises Mobile
 * Ads when they may.
 */
class AdSetup(
    private val adManager: InterstitialAdManager,
    private val activity: Activity,
    private val callback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A fresh ConsentInitCoroutine is built on every invocation, and the given scope is not
        // passed on to it.
        ConsentInitCoroutine(adManager, activity, callback).run()
    }
}
