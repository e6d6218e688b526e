package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads an ad for the activity on the main dispatcher.
 */
class AdInitCoroutine(
    private val activity: Activity,
    private val request: AdRequest,
    private val callback: InterstitialAdManager
) {
    /**
     * Runs the ad loading on the main thread.
     */
    suspend fun run() {
        // Ad loading needs the main thread, so this switches there even when run is called from a
        // background coroutine.
        withContext(Dispatchers.Main) {
            LoadAdCoroutine(activity, request, callback).run()
        }
    }
}
