/*
 * Two feedback destinations, Cloud and Email, with a shared EntryList built once from values() in
 * declaration order.
 */
package net.fenrero.bingocaller.views.settings;

import androidx.annotation.Keep;

import enumsupport.ViewFinder;

import enumtypes.EntryList;

@Keep
public enum FeedbackDestination {
    Cloud,
    Email;

    public static EntryList getEntries() {
        return entries;
    }

    private static final EntryList entries = ViewFinder.entriesOf (FeedbackDestination.values ());
}
