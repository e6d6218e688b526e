package app.ui.bingo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.data.dao.GameRepository;

public final class ExcludeViewModel extends ViewModel {
  public final GameRepository gameRepository;
  public final T4.k_2 gameState;

  public ExcludeViewModel(GameRepository _gameRepository) {
    i4.j_2.e(_gameRepository, "_gameRepository");
    this.gameRepository = _gameRepository;
    // gameState is built from latestGame in the view model's scope.
    this.gameState = w4.F_2.j(
        this.gameRepository.latestGame,
        ViewModelKt.getViewModelScope(this),
        w4.I_2.a, 0);
  }

  public final void setRange(int start, int end) {
    // Work launched in viewModelScope is cancelled once the view model is cleared.
    t4.p.k(ViewModelKt.getViewModelScope(this), null,
        new ExcludeBallRange(this, start, end, null), 3);
  }
}
