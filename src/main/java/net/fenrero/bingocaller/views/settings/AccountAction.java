/*
 * Five account actions, with one EntryList built from their values() at class initialization and
 * returned on every getEntries call.
 */
package net.fenrero.bingocaller.views.settings;

import androidx.annotation.Keep;

import enumsupport.ViewFinder;

import enumtypes.EntryList;

@Keep
public enum AccountAction {
    SignUp,
    SignIn,
    ResetPassword,
    AddEmail,
    ChangePassword;

    public static EntryList getEntries() {
        return entries;
    }

    /**
     * Built once; reordering the constants changes the order values() passes in.
     */
    private static final EntryList entries = ViewFinder.entriesOf (AccountAction.values ());
}
