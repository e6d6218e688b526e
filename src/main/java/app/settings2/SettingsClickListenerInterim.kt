package app.settings2

import android.view.View
import net.fenrero.bingocaller.views.settings.newsettings.CustomBallCountDialog
import app.ui.InsetsHelper

/**
 * INTERIM: case 0 of SettingsClickListener.java (same package, kept out), the ball count dialog's
 * chips. Its case 1 needs the time selector dialog (call settings) and its default case the home
 * screen's click listener; delete this file when SettingsClickListener.java comes into the build.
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
            else -> throw IllegalArgumentException("SettingsClickListener case $kind is not in the build yet")
        }
    }
}
