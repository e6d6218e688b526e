package databinding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import net.fenrero.bingocaller.widgets.SimplePreference

/** View binding of the time selector dialog (auto_draw_interval_dialog). */
class CastSettingsBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val timeInputContainer: TextInputLayout,
    @JvmField val predefinedTimeContainer: ChipGroup,
    @JvmField val timeInput: TextInputEditText,
    @JvmField val speechRateDecrement: AppCompatImageView,
    @JvmField val speechRateIncrement: AppCompatImageView,
    @JvmField val speechRateText: TextView,
)

/** View binding of the call order and call-by-board dialogs (three rows, in id order). */
class SettingsPreferencesBinding(
    @JvmField val root: LinearLayout,
    @JvmField val firstPreference: SimplePreference,
    @JvmField val secondPreference: SimplePreference,
    @JvmField val thirdPreference: SimplePreference,
)
