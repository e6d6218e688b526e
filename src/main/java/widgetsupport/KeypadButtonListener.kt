/*
 * Turns a keypad button code into a call on the picker's KeypadListener, and does nothing when no
 * listener is set.
 */
package widgetsupport

import android.view.View
import net.fenrero.bingocaller.widgets.CrazyPicker

/**
 * A CrazyPicker key's click, by the picker's listener code (not the digit): one is 0, zero 1,
 * erase 2, and two to nine are 3 to 10. Passed on to the picker's keypad listener.
 */
class KeypadButtonListener(private val picker: CrazyPicker, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val listener = picker.keypadListener ?: return
        when (code) {
            0 -> listener.onDigit(1)
            1 -> listener.onDigit(0)
            2 -> listener.onErase()
            else -> listener.onDigit(code - 1)
        }
    }
}
