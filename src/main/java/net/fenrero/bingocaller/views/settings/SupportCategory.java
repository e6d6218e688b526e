/*
 * Support categories, each carrying a fixed key string, with a cached EntryList of all eight
 * constants and one static CategoryCompanion instance.
 */
package net.fenrero.bingocaller.views.settings;

import androidx.annotation.Keep;

import enumsupport.ViewFinder;

import enumtypes.EntryList;

import ui.CategoryCompanion;

@Keep
public enum SupportCategory {
    /**
     * Each key is set once by the constructor and returned unchanged by getKeyName.
     */
    Unspecified ( ""),
    General ("feedback"),
    Question ("question"),
    FeatureRequest ("feature_request"),
    BugReport ("bug_report"),
    Translation ("translation"),
    Voice ("voice"),
    Other ("other"),;

    public static EntryList getEntries() {
        return entries;
    }

    private static final EntryList entries = ViewFinder.entriesOf (SupportCategory.values ());

    /**
     * Created once during class initialization and shared by all callers.
     */
    public static final CategoryCompanion Companion = new CategoryCompanion ();

    SupportCategory(String keyName) {
        this.keyName = keyName;
    }

    private final String keyName;

    public final String getKeyName() {
        return this.keyName;
    }
}
