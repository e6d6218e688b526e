package net.fenrero.bingocaller.views.settings.newsettings;

import androidx.annotation.Keep;

import q1.a_2;

/**
 * The value selects chip values, input range and dialog title in TimeSelectorFragment.
 */
@Keep
public enum TimeSelectionType { // net.fenrero.bingocaller.views.settings.newsettings.TimeSelectionType
    AutoCall,
    Popup,
    CastPopup,
    SpeechRate;

    private static final b4.a_2 $ENTRIES = a_2.h(values());

    public static b4.a_2 getEntries() {
        return $ENTRIES;
    }
}
