/*
 * Declares the window size type and the size used before any measurement; WindowSize takes the
 * width class first, then the height class.
 */
package app.main

import androidx.window.core.layout.WindowHeightSizeClass
import androidx.window.core.layout.WindowWidthSizeClass

/** The window's width and height size classes. */
interface WindowSizeInfo

object SettingsState {
    /** The size assumed until the activity measures its window: a compact phone window. */
    @JvmField
    val INITIAL: WindowSizeInfo = WindowSize(WindowWidthSizeClass.COMPACT, WindowHeightSizeClass.COMPACT)
}
