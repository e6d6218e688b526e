/*
 * Navigation action from the voice settings screen to the time selector dialog, carrying a
 * selection type and a current value; arguments builds a fresh Bundle on each read, and equality
 * depends on those two values alone.
 */
package app.settings2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectionType

class VoiceToTimeSelectorDirections(val type: TimeSelectionType, val current: Int) : NavDirections {
    override val actionId = R.id.action_settingsVoiceFragment_to_timeSelectorDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type is stored as Parcelable when its class implements Parcelable, otherwise as
            // Serializable; a class that is neither throws UnsupportedOperationException when
            // arguments is read.
            if (Parcelable::class.java.isAssignableFrom(TimeSelectionType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TimeSelectionType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(TimeSelectionType::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum.")
            }
            result.putInt("current", this.current)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means a subclass instance is never equal to this one, even with
        // the same type and current.
        if (other == null || other::class != this::class) return false

        other as VoiceToTimeSelectorDirections

        if (type != other.type) return false
        if (current != other.current) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // For a type hash of 7 and current 150 the result is 31 * 7 + 150 = 367, so equal actions
        // always hash alike.
        result = 31 * result + current
        return result
    }

    override fun toString(): String {
        return "ActionSettingsVoiceFragmentToTimeSelectorDialog(type=$type, current=$current)"
    }
}
