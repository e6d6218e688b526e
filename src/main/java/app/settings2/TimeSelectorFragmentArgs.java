/*
 * Holds the time selector's two navigation arguments, a TimeSelectionType and an int current, and
 * rebuilds them from a Bundle. fromBundle throws when a key is missing or type is null, so it
 * never returns a half-filled object. equals, hashCode and toString make instances compare and
 * print by field values.
 */
package app.settings2;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectionType;

public final class TimeSelectorFragmentArgs implements NavArgs {
    public final TimeSelectionType type;
    public final int current;

    public TimeSelectorFragmentArgs(TimeSelectionType timeSelectionType, int i) {
        this.type = timeSelectionType;
        this.current = i;
    }

    public static final TimeSelectorFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so that a Parcelable or Serializable value of an
        // app class can be unmarshalled.
        bundle.setClassLoader(TimeSelectorFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(TimeSelectionType.class) && !Serializable.class.isAssignableFrom(TimeSelectionType.class)) {
            throw new UnsupportedOperationException(TimeSelectionType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        TimeSelectionType timeSelectionType = (TimeSelectionType) bundle.get("type");
        if (timeSelectionType == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        // current has no default. A bundle that holds type but lacks current still throws, even
        // though type was already read.
        if (bundle.containsKey("current")) {
            return new TimeSelectorFragmentArgs(timeSelectionType, bundle.getInt("current"));
        }
        throw new IllegalArgumentException("Required argument \"current\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeSelectorFragmentArgs)) {
            return false;
        }
        TimeSelectorFragmentArgs timeSelectorFragmentArgs = (TimeSelectorFragmentArgs) obj;
        return this.type == timeSelectorFragmentArgs.type && this.current == timeSelectorFragmentArgs.current;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the type's hash plus current. For example, a type hash of 2 and
        // current 45 give 62 + 45 = 107.
        return Integer.hashCode(this.current) + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TimeSelectorFragmentArgs(type=" + this.type + ", current=" + this.current + ")";
    }
}
