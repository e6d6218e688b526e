package labels

import androidx.annotation.StringRes
import net.fenrero.bingocaller.R
import shortcut.ShortcutAction

/** The name of a keyboard shortcut's action. */
@StringRes
fun getName(action: ShortcutAction): Int = when (action) {
    ShortcutAction.NewGameNoConfirm -> R.string.shortcut_new_game_no_confirm
    ShortcutAction.NewGameWithConfirm -> R.string.shortcut_new_game_with_confirm
    ShortcutAction.Confetti -> R.string.shortcut_confetti
    ShortcutAction.Call -> R.string.shortcut_call
}
