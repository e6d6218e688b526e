package bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.widgets.SimplePreference

/** View binding of a TTS engine row (tts_engine_item). */
class PreferenceItemBinding(@JvmField val root: ConstraintLayout, @JvmField val preference: SimplePreference)

/** View binding of a TTS language or voice row (tts_list_item). */
class IconTextBinding(@JvmField val root: LinearLayout, @JvmField val preference: SimplePreference) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): IconTextBinding {
            val root = inflater.inflate(R.layout.tts_list_item, parent, false) as LinearLayout
            return IconTextBinding(root, root.findViewById(R.id.preference))
        }
    }
}
