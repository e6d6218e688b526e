/*
 * Orders Locale objects by their display names as rendered for the current default display locale,
 * for example "English (United States)" before "French (France)".
 */
package app.tts.coroutines;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Locale;

public final class LocaleNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Locale) obj).getDisplayName(), ((Locale) obj2).getDisplayName());
    }
}
