package app.ui.bingo;

import androidx.lifecycle.ViewModelKt;

import com.upscoot.bingoutils.BingoCell;
import com.upscoot.bingoutils.BingoCellListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import net.fenrero.bingocaller.views.exclude.ExcludeFragment;

/** Toggles the exclusion of a ball when its cell on the card is tapped. */
public final class ExcludeCellListener implements BingoCellListener {
  public final ExcludeFragment fragment;

  public ExcludeCellListener(ExcludeFragment _fragment) {
    fragment = _fragment;
  }

  @Override
  public final void onCellClick(BingoCell card) {
    Intrinsics.checkNotNullParameter(card, "cell");
    // A cell without a number (text "", e.g. a blank padding cell) is no ball: nothing to toggle.
    if (card.text.isEmpty()) return;
    // The cell text must be a plain integer, or parseInt throws NumberFormatException.
    int cell = Integer.parseInt(card.text);
    // A marked cell is removed from the exclusions and an unmarked one is added, so each tap
    // toggles the ball.
    if (card.marked) {
      ExcludeViewModel viewModel = fragment.getViewModel();
      BuildersKt.launch(
          ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          new RemoveExcludedBall(viewModel, cell, null)
      );
    } else {
      ExcludeViewModel viewModel = fragment.getViewModel();
      BuildersKt.launch(
          ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          new AddExcludedBall(viewModel, cell, null)
      );
    }
  }

}
