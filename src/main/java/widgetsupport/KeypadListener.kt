/*
 * Receives CrazyPicker key presses as a digit or an erase.
 */
package widgetsupport

/** What a CrazyPicker's keys report: a digit key (0-9), or the erase key. */
interface KeypadListener {
    fun onDigit(digit: Int)

    fun onErase()
}
