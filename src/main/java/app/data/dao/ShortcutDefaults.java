package app.data.dao;

import app.service.flows.FlowAdapter;

import net.fenrero.bingocaller.data.repository.db.ShortcutEntity;

import shortcut.ShortcutAction;

public final class ShortcutDefaults {
   // each entry: id, action, key code and meta state (Ctrl, or Ctrl+Shift)
   public static FlowAdapter defaultShortcuts() {
      // Entries 1 and 2 share key code 42 and differ only by meta state, so a lookup must compare
      // both fields to tell them apart. Ids 1 to 4 are fixed.
      return new FlowAdapter(java.util.Arrays.asList(new ShortcutEntity[]{new ShortcutEntity(1, ShortcutAction.NewGameNoConfirm, 42, 4097), new ShortcutEntity(2, ShortcutAction.NewGameWithConfirm, 42, 4096), new ShortcutEntity(3, ShortcutAction.Confetti, 44, 4096), new ShortcutEntity(4, ShortcutAction.Call, 32, 4096)}), 1);
   }
}
