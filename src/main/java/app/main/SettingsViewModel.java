package app.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Z_2;

import app.analytics.Analytics;
import app.core.UserManager;
import app.data.dao.SettingsRepository;
import app.service.flows.BingoCaller;

public final class SettingsViewModel extends ViewModel {
    public final SettingsRepository settingsRepository;
    public final UserManager um;
    public final Analytics _analytics;
    public final BingoCaller _timer;
    public final w4.O_2 _state;
    public final w4.O_2 state;
    public final w4.O_2 mutableDebugEnabled;
    public final w4.O_2 debugEnabled;

    public SettingsViewModel(SettingsRepository settingsRepository, UserManager userManager, Analytics analytics, BingoCaller bingoCaller) {
        i4.j_2.e(settingsRepository, "_settingsRepository");
        i4.j_2.e(userManager, "_um");
        i4.j_2.e(analytics, "_analytics");
        i4.j_2.e(bingoCaller, "_timer");
        this.settingsRepository = settingsRepository;
        this.um = userManager;
        this._analytics = analytics;
        this._timer = bingoCaller;

        // _state and state are the same object, so anything written through _state is seen by
        // readers of state.
        w4.O_2 stateFlow = w4.F_2.c(SettingsState.INITIAL);
        this._state = stateFlow;
        this.state = stateFlow;

        // debugEnabled starts false, and ScreenReadyListener keeps drawing blocked until it
        // becomes true.
        w4.O_2 debugFlow = w4.F_2.c(false);
        this.mutableDebugEnabled = debugFlow;
        this.debugEnabled = debugFlow;
        // SettingsSyncAction starts in the view model's own scope as soon as the model is
        // constructed.
        t4.p.k(Z_2.f(this), null, new SettingsSyncAction(this, null), 3);
    }
}
