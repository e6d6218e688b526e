/*
 * Shows the client screen for a game whose id comes from the navigation arguments, and binds the
 * inflated layout once the view exists. It pads the root so content clears the system bars.
 * Tapping the QR button opens a bottom sheet with the game's join details.
 */
package net.fenrero.bingocaller.views.client

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import client.GameClientFragmentArgs
import client.GameClientViewModel
import client.GameInfoFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import databinding.GameClientBinding
import di.Injector
import kotlinx.coroutines.launch
import logging.Logger
import net.fenrero.bingocaller.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class GameClientFragment : Fragment(R.layout.game_client) {

    private val navArgs by navArgs<GameClientFragmentArgs>()

    private val viewModel: GameClientViewModel by viewModels()

    private lateinit var _binding: GameClientBinding
    /**
     * Four seconds in milliseconds, which is 4000.
     */
    private val noUpdateTime = TimeUnit.SECONDS.toMillis(4L)

    @Inject
    internal lateinit var injector: Injector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding is possible only here, after the constructor's layout has been inflated, so
        // _binding must not be read before this call.
        _binding = GameClientBinding.bind(view)
        // Adds bottom padding equal to the system bars so content is not drawn under them.
        // Returning the insets unchanged still lets child views see them.
        ViewCompat.setOnApplyWindowInsetsListener(_binding.root) { root, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(bottom = bars.bottom)
            insets
        }
        Logger.log("GameClientFragment onViewCreated, gameId: $navArgs")
        _binding.showQrCode.setOnClickListener {
            val sheet = GameInfoFragment()
            // The sheet reads gameId through its own navArgs, so its arguments must be set before
            // show.
            sheet.arguments = GameInfoFragmentArgs(navArgs.gameId).toBundle()
            sheet.show(childFragmentManager, "GameInfoFragment")
        }
        viewLifecycleOwner.lifecycleScope.launch { }
    }
}
