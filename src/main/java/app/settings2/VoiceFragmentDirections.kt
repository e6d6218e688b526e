/*
 * Builds the navigation action from the voice settings screen to the time selector, carrying the
 * selection type and the current value.
 */
package app.settings2

import androidx.navigation.NavDirections
import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectionType

/** The voice settings screen's directions (Safe Args form): its action to the time selector. */
class VoiceFragmentDirections private constructor() {
    companion object {
        /**
         * The private constructor leaves this companion function as the only way in.
         */
        fun actionSettingsVoiceFragmentToTimeSelectorDialog(type: TimeSelectionType, current: Int): NavDirections =
            VoiceToTimeSelectorDirections(type, current)
    }
}
