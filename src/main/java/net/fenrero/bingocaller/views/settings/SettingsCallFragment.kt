/*
 * Drives the call settings screen. It fills summaries and switch states from the settings state of
 * an activity-scoped view model, and sends user choices back to it. onViewCreated binds the view,
 * renders the current snapshot once, then collects the state so each later update goes through
 * bindSettings again. Some rows open further settings screens through the view model. The three
 * switches write a new value only when it differs from the stored one.
 */
package net.fenrero.bingocaller.views.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.CallByBoardMethod
import net.fenrero.bingocaller.data.CallOrder
import net.fenrero.bingocaller.data.repository.db.SettingsEntity
import net.fenrero.bingocaller.databinding.SettingsMenuCallBinding
import summary.SummaryFormatter
import ui.SettingsViewModel

@AndroidEntryPoint
class SettingsCallFragment : Fragment(R.layout.settings_menu_call) {
    lateinit var binding: SettingsMenuCallBinding
    val viewModel: SettingsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SettingsMenuCallBinding.bind(view)
        // Fills the views from the current value right away, before the coroutine below starts
        // collecting.
        bindSettings(viewModel.settings.state.value)
        binding.topAppBar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        viewModel.settings.state.value.run {
            binding.popupSettings.summary = SummaryFormatter.getSummary(resources, showPopup, showBingoLingo, popupDuration)
        }

        // handle update from the view model
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope, so collection stops when the view is destroyed
            // and never touches a stale binding.
            viewModel.settings.state.collect { entity ->
                bindSettings(entity)
            }
        }

        with(viewModel) {
            binding.autoCall.listener = {
                showAutoCallSettings()
            }

            binding.popupSettings.listener = {
                showPopupSettings()
            }

            // Compares against the stored value so that a switch value equal to the current state
            // causes no update call.
            binding.callAfterStart.listener = { newValue: Boolean ->
                val old = settings.state.value.callOnStart
                val new = newValue
                if (old != new) {
                    updateCallOnStart(new)
                }
            }

            binding.callByBoardMethod.listener = {
                showCallByBoardMethodSettings()
            }

            // Same guard as above: only a real change to reverse calling is written.
            binding.specialModeReverse.listener = { newValue: Boolean ->
                val old = settings.state.value.reverseCallAvailable
                val new = newValue
                if (old != new) {
                    updateReverseCallAvailable(new)
                }
            }

            binding.reverseAll.listener = { newValue: Boolean ->
                val old = settings.state.value.reverseAllNumbers
                val new = newValue
                if (old != new) {
                    updateReverseAllNumbers(new)
                }
            }

            binding.callOrder.listener = {
                showCallOrderSettings()
            }
        }
    }

    fun bindSettings(settings: SettingsEntity) {
        binding.autoCall.summary = SummaryFormatter.getAutoSummary(resources, settings.autoMode, settings.autoSeconds)
        // Bingo lingo only applies to 90-ball games
        binding.popupSettings.summary = SummaryFormatter.getSummary(
            resources,
            settings.showPopup,
            settings.ballCount == 90 && settings.showBingoLingo,
            settings.popupDuration,
        )
        // A callOrder key missing from CallOrder.map falls back to the Random entry's string, so
        // the summary is never empty.
        val callOrderText = getString((CallOrder.map[settings.callOrder] ?: CallOrder.Random).res)
        binding.callOrder.summary = callOrderText
        // Call-on-start is greyed out unless auto mode is on, but its checked state still shows
        // the stored value.
        binding.callAfterStart.run {
            isEnabled = settings.autoMode
            isChecked = settings.callOnStart
        }
        binding.specialModeReverse.isChecked = settings.reverseCallAvailable
        binding.reverseAll.isChecked = settings.reverseAllNumbers
        // Reverse-all is usable only while reverse calling is available; its stored checked value
        // is kept either way.
        binding.reverseAll.isEnabled = settings.reverseCallAvailable
        // Disabled shows the plain off text. Both press methods build a nested string. For
        // LongPress on a Chromebook, action_long is formatted with action_clicking, the result is
        // lowercased with Locale.ROOT, and it is then put into the detailed description.
        binding.callByBoardMethod.summary = when (settings.callByBoardMethod) {
            CallByBoardMethod.Disabled -> resources.getString(R.string.adj_off)
            CallByBoardMethod.SinglePress,
            CallByBoardMethod.LongPress,
            -> resources.getString(
                R.string.pref_call_by_board_detailed_desc,
                resources.getString(
                    if (settings.callByBoardMethod == CallByBoardMethod.LongPress)
                        R.string.action_long
                    else
                        R.string.action_single,
                    resources.getString(
                        if (BingoApplication.isChromebook)
                            R.string.action_clicking
                        else
                            R.string.action_tapping,
                    ),
                ).lowercase(Locale.ROOT),
            )
        }
    }
}
