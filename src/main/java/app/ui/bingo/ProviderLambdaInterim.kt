package app.ui.bingo

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import net.fenrero.bingocaller.R

/**
 * INTERIM: the kinds of ProviderLambda.java (same package, kept out) whose classes are in the
 * build now: 7 to 10, the TTS screens' (engines, languages, preview, voices) back-stack entry of
 * R.id.tts_nav_graph, the owner of the view model they share. ProviderLambda.java also names the
 * exclude and pattern screens and two library lambdas; delete this file when it comes into the
 * build.
 */
class ProviderLambda(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        7, 8, 9, 10 -> (target as Fragment).findNavController().getBackStackEntry(R.id.tts_nav_graph)
        else -> throw IllegalArgumentException("ProviderLambda kind $kind is not in the build yet")
    }
}
