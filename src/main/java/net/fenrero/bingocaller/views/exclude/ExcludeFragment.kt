package net.fenrero.bingocaller.views.exclude

import android.os.Bundle
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.base.fragment.InjectableFragment
import app.ui.bingo.ClearExcludedBalls
import app.ui.bingo.ExcludeEvenBalls
import app.ui.bingo.ExcludeOddBalls
import app.ui.bingo.ExcludeViewModel
import app.ui.bingo.FactoryLambda
import app.ui.bingo.ProviderLambda
import app.ui.bingo.ViewLifecycleCollector
import databinding.ExcludeScreenBinding
import kotlinx.coroutines.launch
import utils.FragmentViewBindingDelegate

/**
 * The exclude screen, kind 1 of InjectableFragment (layout 0x7f0c0040, exclude_screen): the balls
 * of the game on a card, where a tap excludes a ball or lets it back, the range chips, even, odd
 * and reset. The excluded balls are saved with the latest game (ExcludeViewModel) and the caller
 * skips them; the card shows them marked (ExcludeFragmentCallback kind 3).
 */
class ExcludeFragment : InjectableFragment(1) {
    /** The view model's owner: this fragment (ProviderLambda kinds 0 and 1). */
    private val owner = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(ProviderLambda(this, 0), 1))

    val viewModel: ExcludeViewModel by ViewModelLazy(
        ExcludeViewModel::class,
        { (owner.value as ViewModelStoreOwner).viewModelStore },
        { FactoryLambda(this, owner, 0).invoke() as ViewModelProvider.Factory },
        { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
    )

    val binding by FragmentViewBindingDelegate(this, ExcludeScreenBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ExcludeClickListener.java's kinds (kept out): 0, the chips (range_4 is 60-90 there too),
        // and the others, the toolbar's up button.
        binding.apply {
            mapOf(range0 to 1..15, range1 to 16..30, range2 to 31..45, range3 to 46..60, range5 to 61..75, range4 to 60..90)
                .forEach { (chip, range) -> chip.setOnClickListener { viewModel.setRange(range.first, range.last) } }
            selectEven.setOnClickListener { viewModel.viewModelScope.launch(block = ExcludeEvenBalls(viewModel, null)) }
            selectOdd.setOnClickListener { viewModel.viewModelScope.launch(block = ExcludeOddBalls(viewModel, null)) }
            resetExcludeCards.setOnClickListener { viewModel.viewModelScope.launch(block = ClearExcludedBalls(viewModel, null)) }
            excludeCardsToolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }
        viewLifecycleOwner.lifecycleScope.launch { ViewLifecycleCollector(this@ExcludeFragment)() }
    }
}
