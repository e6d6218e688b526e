/*
 * Handles clicks on the exclude screen, with kind choosing the behaviour. Kind 0 reads the clicked
 * view's ID and either sets a ball range on the view model or launches a coroutine that changes
 * the excluded balls. Any other kind navigates up. The coroutines run in the view model's scope,
 * so they outlive the click and are cancelled when the view model is cleared.
 */
package app.ui.bingo;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.views.exclude.ExcludeFragment;

/** Click handler of the exclude screen: range and selection chips, and navigating up. */
public final class ExcludeClickListener implements View.OnClickListener {
  /**
   * Set once at construction: 0 makes this listener a chip handler and any other value makes it a
   * back button.
   */
  public final int kind;
  public final ExcludeFragment fragment;

  public ExcludeClickListener(ExcludeFragment _fragment, int kind) {
    this.kind = kind;
    fragment = _fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0:
        // Each range chip passes a fixed start and end to setRange, which launches its own
        // coroutine in the view model's scope.
        if (v.getId() == R.id.range_0) {
          fragment.getViewModel().setRange(1, 15);
        } else if (v.getId() == R.id.range_1) {
          fragment.getViewModel().setRange(16, 30);
        } else if (v.getId() == R.id.range_2) {
          fragment.getViewModel().setRange(31, 45);
        } else if (v.getId() == R.id.range_3) {
          fragment.getViewModel().setRange(46, 60);
        } else if (v.getId() == R.id.range_5) {
          fragment.getViewModel().setRange(61, 75);
        } else if (v.getId() == R.id.range_4) {
          fragment.getViewModel().setRange(60, 90);
        } else if (v.getId() == R.id.select_even) {
          ExcludeViewModel viewModel = fragment.getViewModel();
          BuildersKt.launch(
              ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              new ExcludeEvenBalls(viewModel, null)
          );
        } else if (v.getId() == R.id.select_odd) {
          ExcludeViewModel viewModel = fragment.getViewModel();
          BuildersKt.launch(
              ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              new ExcludeOddBalls(viewModel, null)
          );
        } else if (v.getId() == R.id.reset_exclude_cards) {
          ExcludeViewModel viewModel = fragment.getViewModel();
          BuildersKt.launch(
              ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              new ClearExcludedBalls(viewModel, null)
          );
        }
        // A click on a view whose ID matches none of the chips falls through here and does
        // nothing.
        return;
      default:
        FragmentKt.findNavController(fragment).navigateUp();
        return;
    }
  }
}
