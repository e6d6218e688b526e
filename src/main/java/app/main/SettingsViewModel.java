/*
 * Holds shared settings state: a window-size flow starting at SettingsState.INITIAL and a Boolean
 * flow starting at false. Each flow is stored under two field names that point to the same object,
 * so a write through one field is seen through the other. Building the model launches
 * SettingsSyncAction in its viewModelScope, which is cancelled when the model is cleared.
 * enableDebugData routes the user's choice through a kind 1 KeepScreenOnCollector.
 */
package app.main;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.analytics.Analytics;
import app.core.UserManager;
import app.data.dao.GameRepository;
import app.data.dao.SettingsRepository;
import app.service.flows.BingoCaller;

public final class SettingsViewModel extends ViewModel {
    public final SettingsRepository settingsRepository;
    public final UserManager um;
    public final Analytics _analytics;
    public final BingoCaller _timer;
    public final GameRepository gameRepository;
    public final MutableStateFlow<WindowSizeInfo> _state;
    public final MutableStateFlow<WindowSizeInfo> windowSizeState;
    public final MutableStateFlow<Boolean> started;
    public final MutableStateFlow<Boolean> debugEnabled;

    public SettingsViewModel(SettingsRepository settingsRepository, UserManager userManager, Analytics analytics, BingoCaller bingoCaller, GameRepository gameRepository) {
        // Four of the five arguments are checked for null; gameRepository is stored without a
        // check.
        Intrinsics.checkNotNullParameter(settingsRepository, "_settingsRepository");
        Intrinsics.checkNotNullParameter(userManager, "_um");
        Intrinsics.checkNotNullParameter(analytics, "_analytics");
        Intrinsics.checkNotNullParameter(bingoCaller, "_timer");
        this.settingsRepository = settingsRepository;
        this.um = userManager;
        this._analytics = analytics;
        this._timer = bingoCaller;
        this.gameRepository = gameRepository;

        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(SettingsState.INITIAL);
        this._state = stateFlow;
        this.windowSizeState = stateFlow;

        MutableStateFlow debugFlow = StateFlowKt.MutableStateFlow(false);
        this.started = debugFlow;
        this.debugEnabled = debugFlow;
        // The sync coroutine is launched last, after every field is set, because it receives this
        // object and may read any of them.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsSyncAction(this));
    }

    /** The user's consent to send debug data: crash reports, performance data and analytics. */
    public final void enableDebugData(boolean enabled) {
        // emit gets a null continuation. The kind 1 branch never suspends or touches it, so the
        // call finishes synchronously and its Unit result is dropped.
        new KeepScreenOnCollector(this, 1).emit(enabled, null);
    }
}
