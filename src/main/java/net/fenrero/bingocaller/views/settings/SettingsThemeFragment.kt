/*
 * Builds the theme settings screen: it shows the day/night row only when ThemeSupport reports it
 * available, and lists the custom ball colors in a RecyclerView that can be reordered or edited by
 * touch. Button clicks call the activity-scoped SettingsViewModel, and each new settings state
 * redraws the color list. The adapter is attached in onViewCreated and removed in onDestroyView.
 */
package net.fenrero.bingocaller.views.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import dagger.hilt.android.AndroidEntryPoint
import databinding.SettingsMenuThemeBinding
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import theme.ThemeSupport
import ui.BallColorAdapter
import ui.BallColorTouchCallback
import ui.SettingsViewModel

@Suppress("unused")
@AndroidEntryPoint
class SettingsThemeFragment : Fragment(R.layout.settings_menu_theme) {

    private val viewModel: SettingsViewModel by activityViewModels()
    private lateinit var _binding: SettingsMenuThemeBinding
    private val binding get() = _binding

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        _binding = SettingsMenuThemeBinding.bind(view)
        binding.topAppBar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.appTheme.visibility = if (ThemeSupport.isAvailable()) View.VISIBLE else View.GONE
        binding.appTheme.onPreferenceClickListener = {
            viewModel.toggleAppDayNightMode()
            true
        }
        // Chooses click or tap wording by input type; the summary embeds that word and a
        // long-press form built from its lowercased copy.
        val action = if (BingoApplication.isPointerDevice) R.string.action_click else R.string.action_tap
        binding.defaultBallColor.summary = getString(R.string.pref_custom_ball_colors_desc, getString(action), getString(R.string.action_long, getString(action).lowercase()))

        // The adapter is built once from the color list in the current state; later emissions do
        // not replace it and only trigger a redraw.
        val colorAdapter = BallColorAdapter((viewModel.settingsRepository.state.value.ballColors.customColors))
        val itemTouchHelperCallback = BallColorTouchCallback(colorAdapter)
        // Touch gestures on the list go through the callback, which acts on the same adapter.
        val touchHelper = ItemTouchHelper(itemTouchHelperCallback)
        touchHelper.attachToRecyclerView(binding.ballColors)
        binding.ballColors.adapter = colorAdapter
        binding.resetCustomColor.onPreferenceClickListener = {
            viewModel.resetCustomBallColors()
            true
        }
        binding.addCustomColor.onPreferenceClickListener = {
            viewModel.addCustomBallColor()
            true
        }
        binding.defaultBallColor.onPreferenceClickListener = {
            viewModel.editDefaultBallColor()
            true
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.settingsRepository.state.collect {
                // Redraws the whole list on every emission, including the current value that a
                // StateFlow sends as soon as collection starts.
                colorAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter frees the RecyclerView reference when the fragment outlives its
        // view, for example on the back stack.
        binding.ballColors.adapter = null
    }
}
