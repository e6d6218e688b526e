package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's sign-in result (not served here): carries the user the
 * FirebaseAuth stand-in signed in.
 */
public interface AuthResult {
    FirebaseUser getUser();
}
