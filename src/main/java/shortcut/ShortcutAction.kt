package shortcut

/** What a keyboard shortcut does. */
enum class ShortcutAction { NewGameNoConfirm, NewGameWithConfirm, Confetti, Call }
