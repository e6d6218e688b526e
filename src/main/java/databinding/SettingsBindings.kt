/*
 * Plain holders for several settings views. IconTextBinding lets four layouts share one type: both
 * public constructors go through a private primary constructor, which fills in whatever fields
 * each layout lacks.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import net.fenrero.bingocaller.widgets.SimplePreference

/** View binding of keyboard_shortcuts. */
class KeyboardShortcutsBinding(@JvmField val shortcutList: RecyclerView, @JvmField val toolbar: MaterialToolbar)

/** View binding of the status text type dialog. */
class StatusTextTypeBinding(
    @JvmField val root: LinearLayout,
    @JvmField val statusTextTypeCalled: SimplePreference,
    @JvmField val statusTextTypeRemaining: SimplePreference,
)

/** View binding of a SimplePreference's inner views (preference_simple). */
class AboutSettingsBinding(@JvmField val root: View, @JvmField val icon: ImageView, @JvmField val summary: TextView, @JvmField val title: TextView)

/**
 * One binding name for four layouts: a HeaderPreference's inner views (preference_header: root,
 * icon, text), the TTS voices screen (content = its list, secondary = its toolbar), the voice
 * preview dialog (content = its root, secondary = its text input) and the crazy number dialog
 * (crazy_number: root, secondary = its keypad, which that dialog calls picker).
 */
class IconTextBinding private constructor(
    @JvmField val root: View,
    @JvmField val icon: ImageView?,
    @JvmField val text: TextView?,
    @JvmField val content: View,
    @JvmField val secondary: View?,
) {
    /**
     * Header form: root doubles as content and secondary is null, so picker is null too.
     */
    constructor(root: View, icon: ImageView, text: TextView) : this(root, icon, text, root, null)
    /**
     * Two-view form: content doubles as root, and icon and text are null; for the crazy number
     * dialog, picker is then its keypad.
     */
    constructor(content: View, secondary: View) : this(content, null, null, content, secondary)

    /**
     * Set from secondary at construction, so it always equals secondary.
     */
    @JvmField val picker: View? = secondary
}
