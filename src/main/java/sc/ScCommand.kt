package sc

/** A command of the keyboard shortcut manager to the home screen, in ShortcutAction order. */
enum class ScCommand { NewGameNoConfirm, NewGameWithConfirm, Confetti, Call }
