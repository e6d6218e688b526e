package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's user (not served here): the locally signed-in user made
 * by the FirebaseAuth stand-in.
 */
public class FirebaseUser {
    private final String uid;
    private final boolean anonymous;

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
