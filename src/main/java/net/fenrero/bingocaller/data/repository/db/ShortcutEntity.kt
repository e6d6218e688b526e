/*
 * A Room row binding a ShortcutAction to a key code and a modifier bitmask; Room generates the id
 * when it is left at 0.
 */
package net.fenrero.bingocaller.data.repository.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import shortcut.ShortcutAction

@Entity
data class ShortcutEntity (
    @PrimaryKey(autoGenerate = true)
    val id:         Int             = 0,
    val action:     ShortcutAction,
                                    // KeyEvent.KEYCODE_..
    val keycode:    Int,
                                    // KeyEvent.META_... bitmask
    val modifiers:  Int
)
