/*
 * Wraps a start-activity action as a plain () -> Unit, chosen by an integer kind, so a caller can
 * run it without knowing the intent.
 */
package actions

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * A row action that starts an activity: kind 1 starts [intent] from [fragment] (the TTS engines
 * screen's system speech settings); a null intent does nothing.
 */
class IntentLauncher(private val kind: Int, private val intent: Intent?, private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        // An unknown kind fails only when invoked, not at construction.
        when (kind) {
            1 -> intent?.let { fragment.startActivity(it) }
            else -> throw IllegalArgumentException("No intent launcher $kind")
        }
    }
}
