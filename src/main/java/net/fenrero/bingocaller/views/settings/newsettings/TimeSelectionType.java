/*
 * Lists the four kinds of value the time selector dialog edits, with a cached entries list built
 * once from values().
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TimeSelectionType { // net.fenrero.bingocaller.views.settings.newsettings.TimeSelectionType
    AutoCall,
    Popup,
    CastPopup,
    SpeechRate;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
