package app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import net.fenrero.bingocaller.widgets.SimplePreference

/** View binding of the ball count dialog (ball_count_dialog). */
class AboutSettingsBinding(@JvmField val root: ConstraintLayout, @JvmField val input: TextInputEditText, @JvmField val chipGroup: ChipGroup)

/** View binding of a keyboard shortcut row (item_shortcut). */
class ShortcutItemBinding(@JvmField val root: ConstraintLayout, @JvmField val preference: SimplePreference)
