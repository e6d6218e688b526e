/*
 * Holds the pattern selector's state and starts its background work: event and pattern flows
 * exposed to the fragment, a nullable selection, and coroutines launched in the view model's scope
 * at construction and on each dispatch. onCleared cancels the separately stored job, if one was
 * set.
 */
package app.patterns;

import app.analytics.Analytics;
import app.data.dao.PatternRepository;
import app.data.dao.SettingsRepository;
import app.data.dao.SortMethod;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PatternSelectorViewModel extends ViewModel {
    public Job job;
    public final PatternRepository patternRepository;
    public final SettingsRepository settingsRepository;
    public final Analytics analytics;
    public final MutableSharedFlow eventFlow;
    public final MutableStateFlow patternsFlow;
    public final MutableSharedFlow eventFlowPublic;
    public final MutableStateFlow patternsPublic;
    public final MutableStateFlow selectedPattern;

    public PatternSelectorViewModel(PatternRepository _patternRepository, SettingsRepository _settingsRepository, Analytics _analytics) {
        Intrinsics.checkNotNullParameter(_patternRepository, "_patternRepository");
        Intrinsics.checkNotNullParameter(_settingsRepository, "_settingsRepository");
        Intrinsics.checkNotNullParameter(_analytics, "_analytics");
        this.patternRepository = _patternRepository;
        this.settingsRepository = _settingsRepository;
        this.analytics = _analytics;
        int flags = 6;
        // With no replay, no buffer and SUSPEND, an emit waits until every current subscriber
        // takes the value, and a value emitted while nobody collects is lost.
        MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = events;
        EmptyList emptyList = EmptyList.INSTANCE;
        // The list starts empty, so readers see an empty list before any load rather than null.
        MutableStateFlow patterns = StateFlowKt.MutableStateFlow(emptyList);
        this.patternsFlow = patterns;
        // The public fields are the same objects as the private ones, not read-only views, so
        // anything holding them can also emit.
        this.eventFlowPublic = events;
        this.patternsPublic = patterns;
        this.selectedPattern = StateFlowKt.MutableStateFlow(null);
        // The collector started here lives as long as viewModelScope and is cancelled with it when
        // the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatternFlowCollector(this));
    }

    public final void dispatch(SortMethod action) {
        // Each call starts a separate coroutine, so quick repeated calls can run side by side with
        // no ordering between them.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatternTransactionRunner(this, action));
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        Job currentJob = this.job;
        // job is cancelled only if something assigned it; null means there is nothing to cancel.
        if(currentJob != null) {
            currentJob.cancel(null);
        }
    }

    /** Kotlin callers read the list and the selection under these names. */
    public final MutableStateFlow getPatterns() {
        return this.patternsPublic;
    }

    public final MutableStateFlow get_selectedPattern() {
        return this.selectedPattern;
    }
}
