/*
 * Changes only the window passed in and keeps no state.
 */
package compat

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi

/** Window settings for Android 10 and later: no contrast scrim behind the edge-to-edge bars. */
object WindowTweaks {
    /**
     * Callers must check for API 29 or later first, since both setters exist only from Android 10.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    @JvmStatic
    fun configure(window: Window) {
        window.isNavigationBarContrastEnforced = false
        window.isStatusBarContrastEnforced = false
    }
}
