package app.base.fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import analytics.Analytics;
import app.data.dao.GameRepository;
import app.data.dao.PatternRepository;
import app.data.dao.SettingsRepository;
import app.service.flows.BingoCaller;
import app.service.flows.FlowAdapter;
import coroutines.builders.CoroutineLauncher;
import coroutines.channels.BufferOverflow;
import coroutines.flow.CombineLatestFlow;
import coroutines.flow.Flow;
import coroutines.flow.FlowChannel;
import coroutines.flow.FlowHelpers;
import coroutines.flow.IoDispatcherHolder;
import coroutines.flow.SharingPolicy;
import coroutines.flow.StateFlow;
import coroutines.flow.ZipFlow;
import jvm.Intrinsics;
import mapping.MappedFlow;
import viewmodel.CloseableScope;

/**
 * Screen state built from the settings, game and pattern repositories plus the caller timer.
 */
public final class BingoViewModel extends ViewModel {
    public final SettingsRepository settingsRepository;
    public final GameRepository gameRepository;
    public final BingoCaller timer;
    public final Analytics analytics;
    public final FlowChannel pauseFlow;
    public final FlowChannel pauseFlowCopy;
    public final FlowChannel resumeFlow;
    public final FlowChannel resumeFlowCopy;
    public final FlowChannel dropFlow;
    public final FlowChannel dropFlowCopy;
    public final StateFlow settingsFlag;
    public final FlowAdapter settingsMode;
    public final FlowAdapter settingsState;
    public final FlowAdapter gameState;
    public final FlowAdapter patternState;
    public final FlowAdapter timerState;
    public final StateFlow timerRunning;
    public final StateFlow uiState;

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
        // Event flows: no replay, one buffered slot and drop-oldest, so emitting never suspends
        // and only the latest unhandled event is kept.
        BufferOverflow bufferOverflow = BufferOverflow.DROP_OLDEST;
        this.pauseFlow = FlowHelpers.mutableSharedFlow(0, 1, bufferOverflow);
        // Each copy is the same instance as its source, not a separate flow.
        this.pauseFlowCopy = this.pauseFlow;
        this.resumeFlow = FlowHelpers.mutableSharedFlow(0, 1, bufferOverflow);
        this.resumeFlowCopy = this.resumeFlow;
        this.dropFlow = FlowHelpers.mutableSharedFlow(0, 1, bufferOverflow);
        this.dropFlowCopy = this.dropFlow;
        FlowAdapter settingsSource = _settingsRepository.settingsFlow;
        DelegatingFlow flagFlow = new DelegatingFlow(settingsSource, 0);
        CloseableScope scope = ViewModelKt.getViewModelScope(this);
        SharingPolicy lazily = IoDispatcherHolder.LAZILY;
        Boolean initial = Boolean.FALSE;
        // Starts on the first subscriber and reads false until settings emit.
        this.settingsFlag = FlowHelpers.stateIn(flagFlow, scope, lazily, initial);
        // Repeated modes are dropped before sharing. Eager sharing with replay 1 gives late
        // subscribers the current mode.
        Flow modeFlow = FlowHelpers.distinctUntilChanged(new DelegatingFlow(settingsSource, 1));
        CloseableScope scope2 = ViewModelKt.getViewModelScope(this);
        SharingPolicy eagerly = IoDispatcherHolder.EAGERLY;
        this.settingsMode = FlowHelpers.shareIn(modeFlow, scope2, eagerly, 1);
        this.settingsState = settingsSource;
        this.gameState = _gameRepository.gameFlow;
        this.patternState = _patternRepository.patternFlow;
        FlowChannel timerEvents = _timer.timerEvents;
        // Shared eagerly with no replay, so a subscriber sees only timer events emitted after it
        // subscribes.
        this.timerState = FlowHelpers.shareIn(new MappedFlow(timerEvents, this, 1), ViewModelKt.getViewModelScope(this), eagerly, 0);
        CloseableScope scope3 = ViewModelKt.getViewModelScope(this);
        this.timerRunning = FlowHelpers.stateIn(_timer.runningState, scope3, eagerly, initial);
        // combineStates reads gameState, settingsState and patternState, so it must run after they
        // are assigned. Called earlier, it would pass nulls.
        FlowAdapter combined = combineStates();
        UiStateTransform transform = new UiStateTransform(4, null);
        Flow[] flows = {combined, _timer.tickFlow};
        // Pairs the latest game update with each timer tick.
        CombineLatestFlow combineLatestFlow = new CombineLatestFlow(flows, null, transform);
        this.uiState = FlowHelpers.stateIn(new FlowAdapter(combineLatestFlow), ViewModelKt.getViewModelScope(this), lazily, initial);
    }

    public final void launchRefresh(boolean firstFlag, boolean secondFlag) {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new SettingsApplier(this, firstFlag, secondFlag, null), 3);
    }

    public final FlowAdapter combineStates() {
        GameStateFactory factory = GameStateFactory.FACTORY;
        // The order must match GameStateFactory's arguments: game, settings, pattern.
        Flow[] flows = {this.gameState, this.settingsState, this.patternState};
        // Each call builds a new shared flow. It starts lazily and replays the last update.
        return FlowHelpers.shareIn(new ZipFlow(flows, factory), ViewModelKt.getViewModelScope(this), IoDispatcherHolder.LAZILY, 1);
    }

    public final void onVisibilityChanged(boolean shown) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new TimerUiState(shown, this, null), 3);
    }
}
