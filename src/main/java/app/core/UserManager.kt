/*
 * Publishes the Firebase sign-in state as a StateFlow of AuthState, fed by an auth listener
 * registered once per instance.
 */
package app.core

import auth.AuthState
import auth.SignedIn
import auth.SignedOut
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The app's user: its sign-in state, followed from Firebase Auth. */
class UserManager {
    /**
     * SignedOut until the listener's first call, so collectors may see that value before the real
     * state.
     */
    private val state = MutableStateFlow<AuthState>(SignedOut)
    val authState: StateFlow<AuthState> = state

    init {
        // The listener hears the current user at once, then every sign-in and sign-out.
        FirebaseAuth.getInstance().addAuthStateListener { update(it.currentUser) }
    }

    /** Takes the signed-in user, or none for signed out. */
    fun update(user: FirebaseUser?) {
        // Only the uid is kept; a null user maps to the shared SignedOut object.
        state.value = if (user == null) SignedOut else SignedIn(user.uid)
    }
}
