package net.fenrero.bingocaller.views.exclude

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.base.fragment.InjectableFragment
import app.ui.bingo.ExcludeClickListener
import app.ui.bingo.ExcludeScreenBinder
import app.ui.bingo.ExcludeViewModel
import app.ui.bingo.FactoryLambda
import app.ui.bingo.OwnerStoreLambda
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

    @Suppress("UNCHECKED_CAST")
    val viewModel: ExcludeViewModel by ViewModelLazy(
        ExcludeViewModel::class,
        OwnerStoreLambda(owner, 0) as () -> ViewModelStore,
        { FactoryLambda(this, owner, 0).invoke() as ViewModelProvider.Factory },
        OwnerStoreLambda(owner, 1) as () -> CreationExtras,
    )

    @Suppress("UNCHECKED_CAST")
    val binding by FragmentViewBindingDelegate(this, ExcludeScreenBinder.BINDER as (View) -> ExcludeScreenBinding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ExcludeClickListener kind 0 serves the chips, any other kind the toolbar's up button.
        binding.apply {
            listOf(range0, range1, range2, range3, range4, range5, selectEven, selectOdd, resetExcludeCards)
                .forEach { it.setOnClickListener(ExcludeClickListener(this@ExcludeFragment, 0)) }
            excludeCardsToolbar.setNavigationOnClickListener(ExcludeClickListener(this@ExcludeFragment, 1))
        }
        viewLifecycleOwner.lifecycleScope.launch { ViewLifecycleCollector(this@ExcludeFragment)() }
    }
}
