package app.patterns;

import app.analytics.Analytics;
import app.data.dao.PatternRepository;
import app.data.dao.SettingsRepository;
import app.data.dao.SortMethod;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Z_2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import t4.z0_2;

import w4.E_2;
import w4.F_2;
import w4.O_2;

/**
 * The pattern list starts empty and the selected pattern starts null.
 */
public final class PatternSelectorViewModel extends ViewModel {
    public z0_2 job;
    public final PatternRepository patternRepository;
    public final SettingsRepository settingsRepository;
    public final Analytics analytics;
    public final E_2 eventFlow;
    public final O_2 patternsFlow;
    public final E_2 eventFlowPublic;
    public final O_2 patternsPublic;
    public final O_2 selectedPattern;

    public PatternSelectorViewModel(PatternRepository _patternRepository, SettingsRepository _settingsRepository, Analytics _analytics) {
        Intrinsics.checkNotNullParameter(_patternRepository, "_patternRepository");
        Intrinsics.checkNotNullParameter(_settingsRepository, "_settingsRepository");
        Intrinsics.checkNotNullParameter(_analytics, "_analytics");
        this.patternRepository = _patternRepository;
        this.settingsRepository = _settingsRepository;
        this.analytics = _analytics;
        int flags = 6;
        E_2 events = F_2.b(flags);
        this.eventFlow = events;
        EmptyList emptyList = EmptyList.INSTANCE;
        O_2 patterns = F_2.c(emptyList);
        this.patternsFlow = patterns;
        // The public fields are the same instances as the private ones, so a value written through
        // either name is seen through both.
        this.eventFlowPublic = events;
        this.patternsPublic = patterns;
        this.selectedPattern = F_2.c(null);
        // Collection starts in the constructor and runs in the ViewModel's own scope.
        t4.p.k(Z_2.f(((ViewModel)this)), null, new PatternFlowCollector(this, null), 3);
    }

    public final void dispatch(SortMethod action) {
        // Each call launches its own coroutine and returns at once.
        t4.p.k(Z_2.f(((ViewModel)this)), null, new PatternTransactionRunner(this, action, null), 3);
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // job may never be assigned, so it is cancelled only when set.
        Job currentJob = this.job;
        if(currentJob != null) {
            currentJob.cancel(null);
        }
    }
}
