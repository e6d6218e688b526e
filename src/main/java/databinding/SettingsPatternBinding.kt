/*
 * The primary constructor serves the engines screen and fills only the five nullable fields. The
 * secondary constructor serves the sheet: it passes null for those five fields and fills the four
 * lateinit properties instead. Which properties can be read therefore depends on the constructor
 * used.
 */
package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.materialswitch.MaterialSwitch
import net.fenrero.bingocaller.widgets.PatternRowItem
import net.fenrero.bingocaller.widgets.SimplePreference

/**
 * One binding name for two layouts: the TTS engines screen (tts_engines; constructor in id order)
 * and the quick actions sheet (popup_quick_actions, QuickActionsFragment: its root, the current
 * pattern's row, the pattern button and the reverse-call switch, which the sheet's collectors name
 * patternButton and reverseCallSwitch).
 */
class SettingsPatternBinding(
    @JvmField val actionPreference: SimplePreference?, // find more engines in the store
    @JvmField val recyclerView: RecyclerView?,
    @JvmField val otherActionPreference: SimplePreference?, // refresh the engines
    @JvmField val systemSettingsPreference: SimplePreference?, // the system's speech settings
    @JvmField val toolbar: MaterialToolbar?,
) {
    /**
     * Only the secondary constructor sets these; on an engines-screen binding, reading any of the
     * four throws UninitializedPropertyAccessException.
     */
    lateinit var root: ConstraintLayout
    lateinit var patternRow: PatternRowItem
    lateinit var actionButton: MaterialButton
    lateinit var patternSwitch: MaterialSwitch

    constructor(root: ConstraintLayout, patternRow: PatternRowItem, actionButton: MaterialButton, patternSwitch: MaterialSwitch) :
        this(null, null, null, null, null) {
        this.root = root
        this.patternRow = patternRow
        // The sheet wires only the row's card: the list's Edit and Use buttons stay hidden here.
        patternRow.binding.editButton.visibility = View.GONE
        patternRow.binding.playButton.visibility = View.GONE
        this.actionButton = actionButton
        this.patternSwitch = patternSwitch
    }

    /**
     * Second names for the sheet's collectors; like the properties behind them, they throw if read
     * on an engines-screen binding.
     */
    val patternButton: MaterialButton get() = actionButton
    val reverseCallSwitch: MaterialSwitch get() = patternSwitch
}
