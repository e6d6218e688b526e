package app.ui.bingo;

import androidx.lifecycle.ViewModelKt;

import bingocard.BingoCell;
import bingocard.BingoCellListener;

import net.fenrero.bingocaller.views.exclude.ExcludeFragment;

/** Toggles the exclusion of a ball when its cell on the card is tapped. */
public final class ExcludeCellListener implements BingoCellListener {
  public final ExcludeFragment fragment;

  public ExcludeCellListener(ExcludeFragment _fragment) {
    fragment = _fragment;
  }

  @Override
  public final void onCellClick(BingoCell card) {
    i4.j_2.e(card, "cell");
    // The cell text must be a plain integer, or parseInt throws NumberFormatException.
    int cell = Integer.parseInt(card.text);
    // A marked cell is removed from the exclusions and an unmarked one is added, so each tap
    // toggles the ball.
    if (card.marked) {
      ExcludeViewModel viewModel = fragment.getViewModel();
      t4.p.k(
          ViewModelKt.getViewModelScope(viewModel), null,
          new RemoveExcludedBall(viewModel, cell, null), 3
      );
    } else {
      ExcludeViewModel viewModel = fragment.getViewModel();
      t4.p.k(
          ViewModelKt.getViewModelScope(viewModel), null,
          new AddExcludedBall(viewModel, cell, null), 3
      );
    }
  }

}
