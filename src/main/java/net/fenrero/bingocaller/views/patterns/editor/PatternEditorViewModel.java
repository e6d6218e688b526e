/*
 * Holds the editing state for one pattern. The constructor reads a "pattern_id" entry from the
 * saved-state handle and falls back to -1 when none is stored. It then starts a PatternLoadTask
 * with that id through KtHelpers.launch on the scope returned by x0.s(this). The task receives
 * this view model, so it can reach the repositories and the mutable holders, while screens read
 * the same objects through patternState and events. onCleared closes resourceCloser when the view
 * model is discarded.
 */
package net.fenrero.bingocaller.views.patterns.editor;

import analytics.Analytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.x0;

import closeables.ResourceCloser;

import java.util.LinkedHashMap;

import ktsupport.KtHelpers;

import patterneditor.PatternLoadTask;

import repositories.PatternRepository;
import repositories.SettingsRepository;

public final class PatternEditorViewModel extends ViewModel {
   public final PatternRepository patternRepository;
   public final SettingsRepository settingsRepository;
   public final Analytics analytics;
   public final f0_2 mutablePatternState;
   public final ResourceCloser resourceCloser;
   public final f0_2 mutableEvents;
   public final f0_2 patternState;
   public final f0_2 events;

   public PatternEditorViewModel(v0_2 handle, PatternRepository _patternRepository, SettingsRepository _settingsRepository, Analytics _analytics) {
      KtHelpers.checkNotNullParameter(handle, "handle");
      KtHelpers.checkNotNullParameter(_patternRepository, "_patternRepository");
      KtHelpers.checkNotNullParameter(_settingsRepository, "_settingsRepository");
      KtHelpers.checkNotNullParameter(_analytics, "_analytics");
      this.patternRepository = _patternRepository;
      this.settingsRepository = _settingsRepository;
      this.analytics = _analytics;
      this.mutablePatternState = new f0_2();
      this.resourceCloser = new ResourceCloser(0);
      this.mutableEvents = new f0_2();
      // patternState and events are the very objects created just above, not copies, so anything
      // stored through the mutable fields is what readers of these two fields see.
      this.patternState = this.mutablePatternState;
      this.events = this.mutableEvents;
      LinkedHashMap savedValues = handle.a;
      Object storedId;
      try {
         storedId = savedValues.get("pattern_id");
      } catch (ClassCastException e) {
         // a value of the wrong type is dropped from every store of the handle
         savedValues.remove("pattern_id");
         android.support.v4.media.a_2.r(handle.c.remove("pattern_id"));
         handle.d.remove("pattern_id");
         storedId = null;
      }
      Long patternIdValue = (Long) storedId;
      // -1 is handed on when the handle has no id or the entry was dropped above; a stored 7L
      // gives 7.
      long patternId = -1;
      if (patternIdValue != null) {
         patternId = patternIdValue;
      }

      KtHelpers.launch(x0.s(this), null, 0, new PatternLoadTask(this, patternId, null), 3);
   }

   @Override
   public final void onCleared() {
      // Releases whatever resourceCloser holds once the view model is cleared.
      this.resourceCloser.close();
   }
}
