/*
 * Backs the controller screen. It takes the settings, game and pattern flows from their
 * repositories and holds LiveData slots for balls, game, pattern, the enabled flag and events. It
 * also derives state from the timer's state and tick flows. The constructor launches
 * ControllerStartupJob, while updateOptions and resetBoard each launch their own job in the view
 * model's scope. patternStateFlow merges the game, settings and pattern flows through
 * PatternStateCombiner.
 */
package net.fenrero.bingocaller.views.controller;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import c9.a0_2;

import controller.ControllerStartupJob;
import controller.PatternStateCombiner;
import controller.ResetBoardJob;
import controller.UpdateOptionsJob;

import f9.j0_2;
import f9.r_2;
import f9.s0_2;

import q8.a_2;

import repository.GameRepository;
import repository.PatternRepository;
import repository.SettingsRepository;

import timer.Timer;

public final class ControllerViewModel extends ViewModel {
    public final MutableLiveData ballsLiveData;
    public final MutableLiveData enabledLiveData;
    public final MutableLiveData eventLiveData;
    public final j0_2 gameFlow;
    public final MutableLiveData gameLiveData;
    public final GameRepository gameRepository;
    public final MutableLiveData patternLiveData;
    public final j0_2 patternFlow;
    public final j0_2 settingsFlow;
    public final SettingsRepository settingsRepository;
    public final Timer timer;
    public final j0_2 timerState;

    public ControllerViewModel(SettingsRepository settingsRepository, GameRepository gameRepository, PatternRepository patternRepository, Timer timer) {
        this.settingsRepository = settingsRepository;
        this.gameRepository = gameRepository;
        this.timer = timer;
        this.ballsLiveData = new MutableLiveData();
        this.gameLiveData = new MutableLiveData();
        this.patternLiveData = new MutableLiveData();
        // Only the enabled flag starts with a value, false; the other LiveData fields start empty.
        this.enabledLiveData = new MutableLiveData(Boolean.FALSE);
        this.eventLiveData = new MutableLiveData();
        this.settingsFlow = settingsRepository.settingsFlow;
        this.gameFlow = gameRepository.gameFlow;
        this.patternFlow = patternRepository.patternFlow;
        // Before use, the timer's state flow is wrapped in r_2 together with this view model.
        this.timerState = a0_2.t(new r_2(2, timer.stateFlow, this), ViewModelKt.getViewModelScope(this), s0_2.b, 0);
        this.tickState = a0_2.t(timer.tickFlow, ViewModelKt.getViewModelScope(this), s0_2.b, 1);
        a_2.T(ViewModelKt.getViewModelScope(this), null, 0, new ControllerStartupJob(this, null), 3);
    }

    /**
     * Although it is declared after the constructor, this field is still assigned inside the
     * constructor, from timer.tickFlow.
     */
    public final j0_2 tickState;

    public final void updateOptions(boolean first, boolean second) {
        // Both flags are passed unchanged to UpdateOptionsJob, and each call launches a separate
        // job.
        a_2.T(ViewModelKt.getViewModelScope(this), null, 0, new UpdateOptionsJob(this, first, second, null), 3);
    }

    /**
     * Each call builds a new combined flow in the view model's scope rather than returning a
     * stored one.
     */
    public final j0_2 patternStateFlow() {
        return a0_2.t(a0_2.d(this.gameFlow, this.settingsFlow, this.patternFlow, PatternStateCombiner.INSTANCE), ViewModelKt.getViewModelScope(this), s0_2.a, 1);
    }

    public final void resetBoard() {
        // ResetBoardJob is always created with true as its first argument.
        a_2.T(ViewModelKt.getViewModelScope(this), null, 0, new ResetBoardJob(true, this, null), 3);
    }
}
