package app.ui.bingo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.views.exclude.ExcludeFragment

/**
 * INTERIM: the kinds of ProviderLambda.java (same package, kept out) whose classes are in the
 * build now: 0, the exclude screen itself (the owner of its view model), 1, the owner another
 * ProviderLambda gives, and 7 to 10, the TTS screens' (engines, languages, preview, voices)
 * back-stack entry of R.id.tts_nav_graph, the owner of the view model they share.
 * ProviderLambda.java also names the pattern screens and two library lambdas; delete this file
 * when it comes into the build.
 */
class ProviderLambda(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> target as ExcludeFragment
        1 -> (target as ProviderLambda).invoke() as ViewModelStoreOwner
        7, 8, 9, 10 -> (target as Fragment).findNavController().getBackStackEntry(R.id.tts_nav_graph)
        else -> throw IllegalArgumentException("ProviderLambda kind $kind is not in the build yet")
    }
}
