/*
 * Exposes the game flow from GameRepository as ballsState. Each excludeBall call launches an
 * ExcludeBallJob with its two ints in the view model's scope.
 */
package net.fenrero.bingocaller.views.exclude;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import c9.a0_2;

import exclude.ExcludeBallJob;

import f9.j0_2;
import f9.s0_2;

import q8.a_2;

import repository.GameRepository;

public final class ExcludeViewModel extends ViewModel {
    public final j0_2 ballsState;
    public final GameRepository gameRepository;

    public ExcludeViewModel(GameRepository gameRepository) {
        this.gameRepository = gameRepository;
        this.ballsState = a0_2.t(gameRepository.gameFlow, ViewModelKt.getViewModelScope(this), s0_2.a, 0);
    }

    public final void excludeBall(int first, int second) {
        // Each call starts its own job, and both ints are passed to it unchanged together with
        // this view model.
        a_2.T(ViewModelKt.getViewModelScope(this), null, 0, new ExcludeBallJob(this, first, second, null), 3);
    }
}
