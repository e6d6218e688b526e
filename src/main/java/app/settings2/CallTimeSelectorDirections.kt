/*
 * Navigation directions from the call settings screen to the time-selector dialog, carrying which
 * time is being chosen and its current value. Each read of arguments builds a new Bundle under the
 * keys "type" and "current", and equals and hashCode use both fields.
 */
package app.settings2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectionType

class CallTimeSelectorDirections(
	val type: TimeSelectionType,
	val currentPosition: Int,
) : NavDirections {

	override val actionId: Int = R.id.action_settings_callFragment_to_timeSelectorDialog

	override val arguments: Bundle get() = Bundle().apply {
		when {
			// The checks test the TimeSelectionType class, not the value, so every value takes the
			// same branch; Parcelable wins when both apply, and the exception fires only when
			// neither does.
			Parcelable::class.java.isAssignableFrom(TimeSelectionType::class.java) -> {
				putParcelable("type", type as Parcelable)
			}
			Serializable::class.java.isAssignableFrom(TimeSelectionType::class.java) -> {
				putSerializable("type", type)
			}
			else -> {
				throw UnsupportedOperationException(
					TimeSelectionType::class.java.name + " must implement Parcelable or Serializable " + "or must be an Enum.")
			}
		}
		putInt("current", currentPosition)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CallTimeSelectorDirections) return false

		return (type == other.type && currentPosition == other.currentPosition)
	}

	override fun hashCode(): Int {
		var result = type.hashCode()
		// Int hashCode is the value itself, so for a type hash h and a current of 5 the result is
		// 31 * h + 5.
		result = 31 * result + currentPosition.hashCode()
		return result
	}

	override fun toString(): String = "ActionSettingsCallFragmentToTimeSelectorDialog(type=$type, current=$currentPosition)"

}
