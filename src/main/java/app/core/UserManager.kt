package app.core

/** The app's user: its sign-in state. */
class UserManager
