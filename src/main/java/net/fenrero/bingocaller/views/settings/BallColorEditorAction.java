/*
 * Three ball color editor actions, exposed through one EntryList built once from values().
 */
package net.fenrero.bingocaller.views.settings;

import androidx.annotation.Keep;

import enumsupport.ViewFinder;

import enumtypes.EntryList;

@Keep
public enum BallColorEditorAction {

    EditDefault,
    Add,
    Edit;

    public static EntryList getEntries() {
        return entries;
    }

    /**
     * Static fields initialize after the constants exist, so values() holds all three here.
     */
    private static final EntryList entries = ViewFinder.entriesOf (BallColorEditorAction.values ());
}
