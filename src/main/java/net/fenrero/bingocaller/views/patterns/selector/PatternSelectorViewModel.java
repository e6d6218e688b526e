/*
 * Keeps the three collaborators handed in by its creator, plus a single uiState flow for the
 * pattern selector screen. The constructor rejects null arguments and creates the flow with no
 * starting content.
 */
package net.fenrero.bingocaller.views.patterns.selector;

import analytics.Analytics;

import androidx.lifecycle.ViewModel;

import flows.MutableValueFlow;
import flows.StateFlows;

import ktsupport.KtHelpers;

import repositories.PatternRepository;
import repositories.SettingsRepository;

public final class PatternSelectorViewModel extends ViewModel {
   public final PatternRepository patternRepository;
   public final SettingsRepository settingsRepository;
   public final Analytics analytics;
   public final MutableValueFlow uiState;

   public PatternSelectorViewModel(PatternRepository _patternRepository, SettingsRepository _settingsRepository, Analytics _analytics) {
      KtHelpers.checkNotNullParameter(_patternRepository, "_patternRepository");
      KtHelpers.checkNotNullParameter(_settingsRepository, "_settingsRepository");
      KtHelpers.checkNotNullParameter(_analytics, "_analytics");
      this.patternRepository = _patternRepository;
      this.settingsRepository = _settingsRepository;
      this.analytics = _analytics;
      // uiState starts as null, so readers must handle the empty state until a value is stored.
      this.uiState = StateFlows.create(null);
   }
}
