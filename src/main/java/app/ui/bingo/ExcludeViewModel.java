package app.ui.bingo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.data.dao.GameRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import net.fenrero.bingocaller.data.repository.db.GameEntity;

public final class ExcludeViewModel extends ViewModel {
  public final GameRepository gameRepository;
  public final Flow<GameEntity> gameState;

  public ExcludeViewModel(GameRepository _gameRepository) {
    Intrinsics.checkNotNullParameter(_gameRepository, "_gameRepository");
    this.gameRepository = _gameRepository;
    // gameState is built from latestGame in the view model's scope.
    // It replays the latest game: the screen starts collecting only when it is STARTED, after the
    // first game was shared.
    this.gameState = FlowKt.shareIn(
        this.gameRepository.latestGame,
        ViewModelKt.getViewModelScope(this),
        SharingStarted.Companion.getEagerly(), 1);
  }

  public final void setRange(int start, int end) {
    // Work launched in viewModelScope is cancelled once the view model is cleared.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        new ExcludeBallRange(this, start, end, null));
  }
}
