package app.settings2

import android.view.View
import net.fenrero.bingocaller.views.settings.newsettings.CustomBallCountDialog
import app.ui.InsetsHelper
import androidx.lifecycle.viewModelScope
import app.settings.SetIntSettingA
import app.settings.SetIntSettingB
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectionType
import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectorFragment

/**
 * INTERIM: cases 0 and 1 of SettingsClickListener.java (same package, kept out), the chips of the
 * ball count dialog and of the time selector. Its default case needs the home screen's click
 * listener and a snackbar wrapper, and its case 1 names the time selector's binding as
 * app.databinding.CastSettingsBinding (the fragment's is databinding.CastSettingsBinding) and the
 * missing TimeSelectionOrdinals; delete this file when SettingsClickListener.java comes into the
 * build.
 */
class SettingsClickListener(private val kind: Int, private val fragment: Any, private val data: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = fragment as CustomBallCountDialog
                InsetsHelper.applyInsets(dialog, dialog.binding.root)
                // The chip's position is the index into the presets; the chip after them stands
                // for a custom value typed into the input.
                val index = dialog.binding.chipGroup.indexOfChild(view)
                if (index == 5) {
                    dialog.binding.input.requestFocus()
                } else {
                    dialog.binding.input.clearFocus()
                    dialog.binding.input.setText((data as IntArray)[index].toString())
                }
            }
            1 -> {
                val dialog = fragment as TimeSelectorFragment
                InsetsHelper.applyInsets(dialog, dialog.binding.root)
                // The chip one past the last preset is the custom entry.
                val index = dialog.binding.predefinedTimeContainer.indexOfChild(view)
                val values = data as IntArray
                if (index == values.size) {
                    dialog.binding.timeInput.requestFocus()
                    return
                }
                dialog.binding.timeInput.clearFocus()
                val value = values[index]
                val type = dialog.timeViewModel.type
                if (type == TimeSelectionType.SpeechRate) {
                    // The speech rate is kept in hundredths and shown divided by 100 (150 shows 1.5).
                    dialog.speechRate = value
                    dialog.binding.speechRateText.text = dialog.getString(R.string.speech_rate_format, value / 100.0)
                } else {
                    dialog.binding.timeInput.setText(value.toString())
                }
                // 31 ("until dismissed") saves at once for the popup types and closes the dialog.
                if (value == 31 && (type == TimeSelectionType.Popup || type == TimeSelectionType.CastPopup)) {
                    val viewModel = dialog.viewModel
                    val job = if (type == TimeSelectionType.Popup) SetIntSettingA(viewModel, 31, null) else SetIntSettingB(viewModel, 31, null)
                    viewModel.viewModelScope.launch { job(this) }
                    dialog.dismiss()
                }
            }
            else -> throw IllegalArgumentException("SettingsClickListener case $kind is not in the build yet")
        }
    }
}
