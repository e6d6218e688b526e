/*
 * Maps TimeSelectionType ordinals to fixed case numbers, so the switch on them does not depend on
 * the enum's declaration order.
 */
package app.settings2;

import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectionType;

/**
 * The branch numbers SettingsClickListener switches on, by TimeSelectionType ordinal: AutoCall 1,
 * Popup 2, CastPopup 3, SpeechRate 4.
 */
final class TimeSelectionOrdinals {
    /**
     * Sized from values() so every constant has a slot. A constant not set below keeps the default
     * 0, which is none of the listed numbers.
     */
    static final int[] timeSelectionTypeMap = new int[TimeSelectionType.values().length];

    static {
        timeSelectionTypeMap[TimeSelectionType.AutoCall.ordinal()] = 1;
        timeSelectionTypeMap[TimeSelectionType.Popup.ordinal()] = 2;
        timeSelectionTypeMap[TimeSelectionType.CastPopup.ordinal()] = 3;
        timeSelectionTypeMap[TimeSelectionType.SpeechRate.ordinal()] = 4;
    }
}
