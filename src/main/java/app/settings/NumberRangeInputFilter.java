package app.settings;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class NumberRangeInputFilter implements InputFilter {
    public final int max;
    public final int min;

    public NumberRangeInputFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dest, "dest");
        try {
            // The candidate is the text as it would stand after the edit: the new source in
            // place of dest's replaced range, e.g. "1" then "5" typed at the end gives 15.
            String inputString = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            int input = Integer.parseInt(inputString);
            if (max > min) {
                return (input >= min && input <= max) ? null : "";
            } else {
                // Reversed bounds mean the range from max to min, and the value must also be
                // positive.
                return (input >= max && input <= min && input > 0) ? null : "";
            }
        } catch (NumberFormatException e) {
            // If the input is not a number, don't accept it
            return "";
        }
    }
}
