/*
 * Models sign-in as one of two states: signed out, or signed in with a user id.
 */
package auth

/** The sign-in state UserManager.authState holds. */
sealed interface AuthState

data object SignedOut : AuthState

data class SignedIn(val uid: String) : AuthState
