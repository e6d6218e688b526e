/*
 * Draws a random 5x5 bingo card each time the view is created and shows it through the PlayerCard
 * composable in the layout's ComposeView; the card is local to onViewCreated, so a recreated view
 * gets a fresh card.
 */
package net.fenrero.bingocaller.views.player

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import card.BingoCard
import java.security.SecureRandom
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.databinding.PlayerCardBinding
import ui.SettingsViewModel

class PlayerCardFragment() : Fragment(R.layout.player_card) {
    private val viewModel by activityViewModels<SettingsViewModel>()

    private lateinit var _binding: PlayerCardBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = PlayerCardBinding.bind(view)

        // Numbers 1..75 split into five columns of 15; each column gives five random picks
        val random = SecureRandom()
        // Shuffling and keeping the first five gives five distinct numbers per column, and column
        // c holds c*15+1 to c*15+15, so cell i=7 reads columns[2][1], a number from 31 to 45.
        val columns = (1..75).chunked(15).map { it.shuffled(random).subList(0, 5) }
        // 5x5 grid row by row, the centre cell (-1) is the free space
        val numbers = List(25) { i -> if (i == 12) -1 else columns[i % 5][i / 5] }
        val card = BingoCard(numbers, 5, 12)

        _binding.composeView.apply {
            // Ties the composition to the fragment's view tree, so it is disposed with the view
            // rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayerCard(card)
            }
        }
    }
}
