package bindings

import androidx.constraintlayout.widget.ConstraintLayout
import net.fenrero.bingocaller.widgets.SimplePreference

/** View binding of a TTS engine row (tts_engine_item). */
class PreferenceItemBinding(@JvmField val root: ConstraintLayout, @JvmField val preference: SimplePreference)

