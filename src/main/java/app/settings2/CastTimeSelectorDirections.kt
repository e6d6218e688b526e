/*
 * Navigation directions from the cast settings screen to the time-selector dialog, carrying the
 * selection type and its current value. The same values always give equal directions with the same
 * hash, and arguments packs them under "type" and "current".
 */
package app.settings2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectionType

class CastTimeSelectorDirections(
	val type: TimeSelectionType,
	val currentPosition: Int,
) : NavDirections {

	override val actionId: Int = R.id.action_settings_castFragment_to_timeSelectorDialog

	/**
	 * A getter rather than a stored property, so each read allocates a fresh Bundle and edits to
	 * one returned Bundle never show up in the next.
	 */
	override val arguments: Bundle get() {
		val result = Bundle()
		// The test is on the class, so the branch is fixed for all values; Parcelable is chosen
		// first when both interfaces apply.
		if (Parcelable::class.java.isAssignableFrom(TimeSelectionType::class.java)) {
			result.putParcelable("type", this.type as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(TimeSelectionType::class.java)) {
			result.putSerializable("type", this.type as Serializable)
		} else {
			throw UnsupportedOperationException(
				TimeSelectionType::class.java.name + " must implement Parcelable or Serializable " + "or must be an Enum.")
		}
		result.putInt("current", this.currentPosition)
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CastTimeSelectorDirections) return false

		return (type == other.type && currentPosition == other.currentPosition)
	}

	override fun hashCode(): Int {
		var result = type.hashCode()
		// For a type hash h and a current position of 10, this gives 31 * h + 10.
		result = 31 * result + currentPosition.hashCode()
		return result
	}

	override fun toString(): String = "ActionSettingsCastFragmentToTimeSelectorDialog(type=$type, current=$currentPosition)"

}
