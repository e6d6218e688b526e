/*
 * Holds a fixed list of shortcuts loaded once from ShortcutDefaults and passes pressed shortcuts
 * on as ScCommand events. A press reaches listener, which maps the ShortcutAction to the ScCommand
 * with the same name and emits it into a shared flow that collectors read through state.
 */
package shortcuts

import android.content.Context
import app.data.dao.ShortcutDefaults
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.fenrero.bingocaller.data.repository.db.ShortcutEntity
import sc.ScCommand
import shortcut.ShortcutAction

/**
 * The keyboard shortcut manager: holds the shortcuts (the defaults) and turns a pressed shortcut
 * into a command that the home screen follows through [state].
 */
class ExcludeRepository(val context: Context, defaults: ShortcutDefaults) {
    fun interface ShortcutListener {
        fun onShortcutPressed(action: ShortcutAction)
    }

    @Suppress("UNCHECKED_CAST")
    val shortcuts: StateFlow<List<ShortcutEntity>> =
        MutableStateFlow(runBlocking { ShortcutDefaults.defaultShortcuts().first() as List<ShortcutEntity> })

    /**
     * With no replay, a command emitted while nothing collects is lost. The extra buffer of 8 lets
     * tryEmit succeed while up to 8 commands wait for slow collectors.
     */
    private val commands = MutableSharedFlow<ScCommand>(extraBufferCapacity = 8)
    val state: SharedFlow<ScCommand> = commands

    /**
     * valueOf throws IllegalArgumentException for any action whose name has no ScCommand constant.
     */
    val listener = ShortcutListener { action -> commands.tryEmit(ScCommand.valueOf(action.name)) }
}
