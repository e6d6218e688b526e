/*
 * Gathers the home screen's state as flows in viewModelScope: settings, the latest game, the
 * enabled pattern and caller events, plus one combined GameUpdate stream. Pause, resume and drop
 * are fire-and-forget event flows. launchRefresh, launchCall and onVisibilityChanged return at
 * once and launch coroutines in the same scope, so their work is cancelled when the view model is
 * cleared. Constructor order matters: combineStates reads gameState, settingsState and
 * patternState, and reverseCallActive needs gameUpdates, so those are assigned first.
 */
package app.base.fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.analytics.Analytics;
import app.data.dao.GameRepository;
import app.data.dao.PatternRepository;
import app.data.dao.SettingsRepository;
import app.service.flows.BingoCaller;
import app.service.flows.FlowAdapter;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import mapping.MappedFlow;
import net.fenrero.bingocaller.data.repository.db.GameEntity;
import net.fenrero.bingocaller.data.repository.db.PatternEntity;
import net.fenrero.bingocaller.data.repository.db.SettingsEntity;

public final class BingoViewModel extends ViewModel {
    public final SettingsRepository settingsRepository;
    public final GameRepository gameRepository;
    public final BingoCaller timer;
    public final Analytics analytics;
    /**
     * No replay and one buffered slot that drops the oldest, so tryEmit always succeeds without
     * suspending; with no collector at that moment the event is simply lost.
     */
    public final MutableSharedFlow<Unit> pauseFlow;
    /**
     * The same object as pauseFlow, typed read-only for collectors.
     */
    public final SharedFlow<Unit> pauseFlowCopy;
    public final MutableSharedFlow<Unit> resumeFlow;
    public final SharedFlow<Unit> resumeFlowCopy;
    public final MutableSharedFlow<Unit> dropFlow;
    public final SharedFlow<Unit> dropFlowCopy;
    public final StateFlow<Boolean> settingsFlag;
    public final SharedFlow<Boolean> settingsMode;
    public final SharedFlow<SettingsEntity> settingsState;
    public final SharedFlow<GameEntity> gameState;
    public final SharedFlow<PatternEntity> patternState;
    /**
     * Shared eagerly with no replay: call events from before a collector subscribes are never seen
     * by it.
     */
    public final SharedFlow<CallInfo> timerState;
    public final StateFlow<Boolean> timerRunning;
    /**
     * False until a first collector starts the combine and the transform emits; once started it
     * keeps running for the scope's life.
     */
    public final StateFlow<Boolean> reverseCallActive;
    /** The game with its settings and pattern, for the home screen (combineStates). */
    public final SharedFlow<GameUpdate> gameUpdates;
    /** Whether the home screen's confetti is on. */
    public final MutableStateFlow<Boolean> pauseState = StateFlowKt.MutableStateFlow(false);

    public BingoViewModel(SettingsRepository _settingsRepository, GameRepository _gameRepository, PatternRepository _patternRepository, BingoCaller _timer, Analytics _analytics) {
        Intrinsics.checkNotNullParameter(_settingsRepository, "_settingsRepository");
        Intrinsics.checkNotNullParameter(_gameRepository, "_gameRepository");
        Intrinsics.checkNotNullParameter(_patternRepository, "_patternRepository");
        Intrinsics.checkNotNullParameter(_timer, "_timer");
        Intrinsics.checkNotNullParameter(_analytics, "_analytics");
        this.settingsRepository = _settingsRepository;
        this.gameRepository = _gameRepository;
        this.timer = _timer;
        this.analytics = _analytics;
        BufferOverflow bufferOverflow = BufferOverflow.DROP_OLDEST;
        this.pauseFlow = SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow);
        this.pauseFlowCopy = this.pauseFlow;
        this.resumeFlow = SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow);
        this.resumeFlowCopy = this.resumeFlow;
        this.dropFlow = SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow);
        this.dropFlowCopy = this.dropFlow;
        SharedFlow<SettingsEntity> settingsSource = _settingsRepository.settingsFlow;
        DelegatingFlow flagFlow = new DelegatingFlow(new FlowAdapter(settingsSource), 0);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        SharingStarted lazily = SharingStarted.Companion.getLazily();
        Boolean initial = Boolean.FALSE;
        // Starts at once and reads false until settings emit: the call button's hint only reads its
        // value, so it never subscribes.
        this.settingsFlag = FlowKt.stateIn(flagFlow, scope, SharingStarted.Companion.getEagerly(), initial);
        // distinctUntilChanged drops settings emissions that leave this mapped value unchanged;
        // replay 1 below hands late collectors the current value.
        Flow modeFlow = FlowKt.distinctUntilChanged(new DelegatingFlow(new FlowAdapter(settingsSource), 1));
        CoroutineScope scope2 = ViewModelKt.getViewModelScope(this);
        SharingStarted eagerly = SharingStarted.Companion.getEagerly();
        this.settingsMode = FlowKt.shareIn(modeFlow, scope2, eagerly, 1);
        // The repository's flow itself, with no further sharing here.
        this.settingsState = settingsSource;
        this.gameState = _gameRepository.latestGame;
        this.patternState = _patternRepository.getEnabledPatterns();
        SharedFlow<Integer> timerEvents = _timer.getCallEventsFlow();
        this.timerState = FlowKt.shareIn((Flow) new MappedFlow(timerEvents, this, 1), ViewModelKt.getViewModelScope(this), eagerly, 0);
        CoroutineScope scope3 = ViewModelKt.getViewModelScope(this);
        // Eager, so the caller's calling state is tracked from construction and reads false before
        // its first emission.
        this.timerRunning = FlowKt.stateIn(_timer.isCallingState(), scope3, eagerly, initial);
        // gameUpdates is still null at this point, so combineStates builds the flow instead of
        // returning the stored one.
        SharedFlow<GameUpdate> combined = combineStates();
        this.gameUpdates = combined;
        UiStateTransform transform = new UiStateTransform(4, null);
        // Re-evaluated whenever either the combined game update or the caller's active game id
        // changes, through mode 4 of UiStateTransform.
        Flow<Boolean> combineLatestFlow = FlowKt.combineTransform(combined, _timer.getActiveGameIdFlow(), transform);
        this.reverseCallActive = FlowKt.stateIn(combineLatestFlow, ViewModelKt.getViewModelScope(this), lazily, initial);
        // On a fresh install no game exists yet: the first one starts here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FirstGameCheck(this));
    }

    public final void launchRefresh(boolean firstFlag, boolean secondFlag) {
        // Nothing waits for SettingsApplier, and two quick calls start two coroutines that don't
        // cancel each other.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsApplier(this, firstFlag, secondFlag));
    }

    public final SharedFlow<GameUpdate> combineStates() {
        // Built once, by the constructor: later calls get that flow instead of launching another.
        if (this.gameUpdates != null) return this.gameUpdates;
        GameStateFactory factory = GameStateFactory.FACTORY;
        // The order must match GameStateFactory's arguments: game, settings, pattern.
        // The shared flow starts lazily and replays the last update.
        return FlowKt.shareIn(FlowKt.combine(this.gameState, this.settingsState, this.patternState, factory), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), 1);
    }

    /**
     * A new game: with [confirm], the confirm dialog is asked first while balls are left (else it
     * starts at once); without, it starts at once (launchRefresh, with the new-game confetti).
     */
    public final void launchCall(boolean confirm) {
        if (confirm) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GameStartContinuation(false, this));
        } else {
            launchRefresh(false, true);
        }
    }

    public final void onVisibilityChanged(boolean shown) {
        // Each call launches its own TimerUiState coroutine with the new visibility; a later call
        // does not cancel earlier ones.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimerUiState(shown, this));
    }
}
