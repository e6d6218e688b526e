/*
 * Inflates preference_switch into itself and keeps its four child views. At construction it reads
 * title, enabled state, summary and icon from the Preference styleable. The row is the only click
 * target: its children cannot take focus, and a click on the row flips the switch before reporting
 * the change. setEnabled passes the state on to the title, summary and switch so they look
 * disabled along with the row.
 */
package net.fenrero.bingocaller.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getTextOrThrow
import app.di.PreferenceStyleable
import com.google.android.material.materialswitch.MaterialSwitch
import net.fenrero.bingocaller.R

/**
 * Settings row with an icon, a title, an optional summary and a switch, styled from the same
 * Preference attributes as [SimplePreference]. A tap on the row flips the switch and hands the
 * new state to [actionListener]; [setChecked] only shows a state.
 */
class SwitchPreference(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    private val icon: ImageView
    private val title: TextView
    private val summary: TextView
    private val switch: MaterialSwitch

    /** Called with the new state after the user flipped the switch. */
    @JvmField
    var actionListener: ((Boolean) -> Unit)? = null

    /** The change handler under the name the call and cast screens set it by; [actionListener] wins. */
    @JvmField
    var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.preference_switch, this)
        icon = findViewById(R.id.preference_icon)
        title = findViewById(R.id.preference_title)
        summary = findViewById(R.id.preference_summary)
        switch = findViewById(R.id.preference_switch)
        setSaveEnabled(true)
        // Keeps keyboard focus on the row, so focus goes through the row's click path and not
        // straight to the switch.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        isClickable = true
        isFocusable = true
        setOnClickListener {
            // The switch is toggled before the listener runs, so the listener gets the new state:
            // tapping an unchecked row reports true.
            switch.toggle()
            (actionListener ?: onCheckedChangeListener)?.invoke(switch.isChecked)
        }
        // Index 0 is read as the icon, 1 as enabled, 2 as the title and 3 as the summary.
        val a = context.obtainStyledAttributes(attributeSet, PreferenceStyleable.Preference, 0, 0)
        // getTextOrThrow makes construction fail when no title is given; enabled defaults to true,
        // and the summary and icon are optional.
        setTitle(a.getTextOrThrow(2))
        isEnabled = a.getBoolean(1, true)
        setSummary(a.getText(3) ?: "")
        setIcon(a.getDrawable(0))
        // After recycle, no more attributes may be read from a.
        a.recycle()
    }

    fun isChecked(): Boolean = switch.isChecked

    fun setChecked(checked: Boolean) {
        switch.isChecked = checked
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // super only updates this view, so each child needs its own flag to draw as disabled.
        title.isEnabled = enabled
        summary.isEnabled = enabled
        switch.isEnabled = enabled
    }

    fun setTitle(value: CharSequence) {
        title.text = value
    }

    /** An empty summary is GONE, so a title-only row keeps no room for it. */
    fun setSummary(value: CharSequence) {
        summary.text = value
        summary.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setIcon(drawable: Drawable?) {
        // A missing icon is made INVISIBLE rather than GONE, so the row keeps the icon's space in
        // the layout.
        icon.visibility = if (drawable == null) View.INVISIBLE else View.VISIBLE
        icon.setImageDrawable(drawable)
    }
}
