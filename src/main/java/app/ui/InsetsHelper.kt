/*
 * Closes the soft keyboard through the input method service. requireContext throws
 * IllegalStateException if the fragment is not attached.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

object InsetsHelper {
    /** Hides the soft keyboard of [view]'s window (a dialog's input, before it saves or closes). */
    @JvmStatic
    fun applyInsets(fragment: Fragment, view: View) {
        val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
