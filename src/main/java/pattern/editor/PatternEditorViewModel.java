/*
 * Holds the editor's state and one-shot events, and starts loading the pattern named in the saved
 * state. state starts as a NewPattern. The event flow keeps no replay and has a one-slot buffer
 * that drops the oldest event on overflow, so emitters never suspend. Construction reads
 * pattern_id and launches a PatternLoader in the view model scope right away.
 */
package pattern.editor;

import app.analytics.Analytics;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.LinkedHashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import app.data.dao.PatternRepository;
import app.data.dao.SettingsRepository;

public final class PatternEditorViewModel extends ViewModel {
    public final Analytics analytics;
    public final MutableSharedFlow events;
    public final MutableSharedFlow eventFlow;
    public final MutableStateFlow mutableState;
    public final PatternRepository patternRepository;
    public final SettingsRepository settingsRepository;
    public final MutableStateFlow state;

    public PatternEditorViewModel(SavedStateHandle handle, PatternRepository patternRepository, SettingsRepository settingsRepository, Analytics analytics) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        Intrinsics.checkNotNullParameter(patternRepository, "_patternRepository");
        Intrinsics.checkNotNullParameter(settingsRepository, "_settingsRepository");
        Intrinsics.checkNotNullParameter(analytics, "_analytics");
        this.patternRepository = patternRepository;
        this.settingsRepository = settingsRepository;
        this.analytics = analytics;
        this.mutableState = StateFlowKt.MutableStateFlow(new NewPattern());
        // state and mutableState refer to the same flow object; events and eventFlow likewise.
        this.state = this.mutableState;
        // Replay 0, extra buffer 1, DROP_OLDEST: collectors that subscribe late never see earlier
        // events.
        this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.events = this.eventFlow;
        Object value;
        // On ClassCastException the key is removed, and the value becomes null.
        try {
            value = handle.get("pattern_id");
        } catch (ClassCastException e) {
            handle.remove("pattern_id");
            value = null;
        }
        // A missing key also yields null, so the loader receives either the stored Long or null.
        Long patternId = (Long) value;
        // Loading starts during construction, so collectors may first see the initial NewPattern.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatternLoader(this, patternId, null));
    }
}
