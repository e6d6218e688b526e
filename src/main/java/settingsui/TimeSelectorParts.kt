/*
 * Provides the click handlers for TimeSelectorFragment's dialog. TimeDialogButtonListener writes
 * the value for the dialog's TimeSelectionType through the settings view model. TimeStepListener
 * changes the fragment's speechRate field, which is an Int in hundredths, and updates its label.
 * Both read the fragment's binding, so they need its view to still exist when clicked.
 */
package settingsui

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.viewModelScope
import app.settings.SetAutoSeconds
import app.settings.SetPopupDuration
import app.settings.SetCastPopupDuration
import app.settings.setSpeechRate
import app.ui.InsetsHelper
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectionType
import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectorFragment

/**
 * The time selector's buttons: kind 0 cancels, kind 1 saves the entered value to the column of
 * the dialog's type (auto-call seconds, popup or cast popup duration) or the chosen speech rate.
 * Both hide the keyboard first; the dialog closes itself.
 */
class TimeDialogButtonListener(private val fragment: TimeSelectorFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        InsetsHelper.applyInsets(fragment, fragment.binding.root)
        if (kind == 0) return
        val viewModel = fragment.viewModel
        val type = fragment.timeViewModel.type
        if (type == TimeSelectionType.SpeechRate) {
            // speechRate is stored in hundredths: 125 is saved as 1.25.
            val rate = fragment.speechRate / 100.0
            viewModel.viewModelScope.launch { viewModel.setSpeechRate(rate) }
            return
        }
        // Empty or unreadable text saves nothing.
        val value = fragment.enteredValue ?: return
        // Any type other than SpeechRate (handled above), AutoCall and Popup is saved as the cast
        // popup duration.
        val job = when (type) {
            TimeSelectionType.AutoCall -> SetAutoSeconds(viewModel, value, null)
            TimeSelectionType.Popup -> SetPopupDuration(viewModel, value, null)
            else -> SetCastPopupDuration(viewModel, value, null)
        }
        // The job runs in the view model's scope, so it finishes even after the dialog closes.
        viewModel.viewModelScope.launch { job(this) }
    }
}

/** The speech rate's step buttons: kind 0 lowers, kind 1 raises the rate by 0.05, within 0.05 to 3. */
class TimeStepListener(private val fragment: TimeSelectorFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val step = if (kind == 0) -5 else 5
        // Steps are 5 hundredths, and coerceIn clamps to 5..300: a raise from 298 gives 303, which
        // is clamped to 300.
        fragment.speechRate = (fragment.speechRate + step).coerceIn(5, 300)
        fragment.binding.speechRateText.text = fragment.getString(R.string.speech_rate_format, fragment.speechRate / 100.0)
    }
}
