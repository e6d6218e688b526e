/*
 * Two setting purposes, App and Casting, plus a cached EntryList made from values() in declaration
 * order.
 */
package net.fenrero.bingocaller.views.settings;

import androidx.annotation.Keep;

import enumsupport.ViewFinder;

import enumtypes.EntryList;

@Keep
public enum AppSettingPurpose {
    App,
    Casting;

    public static EntryList getEntries() {
        return entries;
    }

    private static final EntryList entries = ViewFinder.entriesOf (AppSettingPurpose.values ());
}
