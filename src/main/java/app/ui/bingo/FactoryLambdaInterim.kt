package app.ui.bingo

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import net.fenrero.bingocaller.views.exclude.ExcludeFragment

/**
 * INTERIM: the kinds of FactoryLambda.java (same package, kept out) whose classes are in the
 * build now: 0, the exclude screen's view-model factory (its owner's default factory, else the
 * fragment's), and 3 to 6, the TTS screens' (engines, languages, preview, voices) view-model
 * factory, Hilt's activity factory over the nav-graph entry's default factory. FactoryLambda.java
 * also names the pattern screens; delete this file when it comes into the build.
 */
class FactoryLambda(private val fragment: Fragment, private val owner: Lazy<*>, private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = when (kind) {
        0 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (fragment as ExcludeFragment).defaultViewModelProviderFactory
        3, 4, 5, 6 -> DefaultViewModelFactories.getActivityFactory(
            fragment.requireActivity(), (owner.value as NavBackStackEntry).defaultViewModelProviderFactory,
        )
        else -> throw IllegalArgumentException("FactoryLambda kind $kind is not in the build yet")
    }
}
