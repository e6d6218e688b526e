package app.base.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import net.fenrero.bingocaller.widgets.SimplePreference

/**
 * INTERIM: the cases of ClickHandler.java (same package, kept out) whose classes are in the build
 * now: 2, 3, 4, 6, 7 (toolbar up of the keyboard shortcuts, about, cast settings, settings root
 * and support screens) and 17 (a SimplePreference's click). ClickHandler.java also names the screens of the
 * call/cast/voice/TTS/pattern settings, pattern rows, text fields and two library dialogs; delete
 * this file when ClickHandler.java comes into the build.
 */
class ClickHandler(private val handler: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            2, 3, 6, 7 -> (handler as Fragment).findNavController().navigateUp()
            // The cast settings screen's toolbar up.
            4 -> (handler as Fragment).findNavController().navigateUp()
            // A preference without a helper ignores clicks.
            17 -> (handler as SimplePreference).helper?.invoke()
            else -> throw IllegalArgumentException("ClickHandler case $classId is not in the build yet")
        }
    }
}
