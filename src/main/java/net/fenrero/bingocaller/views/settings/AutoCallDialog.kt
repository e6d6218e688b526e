/*
 * Shows a bottom sheet where automatic drawing is switched on or off and its interval in seconds
 * is set on a slider. User input goes straight to SettingsViewModel, and the controls are redrawn
 * from the repository's settingsState through bindSettings rather than kept as local state.
 * bindSettings runs once with the current value in onViewCreated, then on each emission while the
 * lifecycle is at least STARTED. The binding is created in onCreateView and must exist before
 * onViewCreated, bindSettings or onDismiss touch it.
 */
package net.fenrero.bingocaller.views.settings

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.LabelFormatter
import dagger.hilt.android.AndroidEntryPoint
import ij.b_2
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.repository.db.SettingsEntity
import net.fenrero.bingocaller.databinding.AutoDialogBinding
import ui.SettingsViewModel
import util.autoCallSummary
import util.setProgress

@AndroidEntryPoint
class AutoCallDialog : BottomSheetDialogFragment() {
    private val viewModel by activityViewModels<SettingsViewModel>()
    private lateinit var _binding: AutoDialogBinding

    /**
     * Pushes one settings snapshot into every control; with auto mode off the slider and its value
     * label are hidden and only the switch and note stay visible.
     */
    private fun bindSettings(settings: SettingsEntity) = with(_binding) {
        autoCallSwitch.isChecked = settings.autoMode

        autoCallTime.visibility = if (settings.autoMode) View.VISIBLE else View.GONE
        autoCallTime.labelBehavior = if (settings.autoMode) {
            LabelFormatter.LABEL_VISIBLE
        } else {
            LabelFormatter.LABEL_GONE
        }

        autoCallSwitch.summary = resources.autoCallSummary(settings.autoMode, settings.autoSeconds)
        autoCallTime.setProgress(settings.autoSeconds)

        // Update the info text based on BingoApplication.isTv
        autoCallNote.text = getString(
            R.string.pref_auto_draw_info,
            if (BingoApplication.isTv) {
                getString(R.string.action_clicking)
            } else {
                getString(R.string.action_tapping)
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Get the bottom sheet behavior
            val behavior = this.behavior

            behavior.M(true)
            behavior.P(BottomSheetBehavior.STATE_EXPANDED)

            // Animate the sheet away when it is dismissed
            dismissWithAnimation = true
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        b_2.a.a("onDismiss()")
        // Hides the slider's value label before the sheet closes, the same state bindSettings sets
        // when auto mode is off.
        _binding.autoCallTime.labelBehavior = LabelFormatter.LABEL_GONE
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container argument is ignored and the layout is inflated with no parent, so no
        // parent layout params are applied to its root.
        return this.layoutInflater.inflate(R.layout.auto_dialog, null, false).also {
            _binding = AutoDialogBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switch only reports the new state to the view model; its checked state is set back
        // by bindSettings when settingsState emits.
        _binding.autoCallSwitch.clickListener = { _, isChecked ->
            viewModel.updateAutoMode(isChecked)
        }
        _binding.closeButton.setOnClickListener { dismiss() }

        _binding.autoCallTime.run {
            valueFrom = 1f
            // A start of 1 and a step of 1 keep the slider on whole seconds from 1 upward.
            stepSize = 1f

            // Runs before the change listener is attached, so setting the initial value here does
            // not call updateAutoCallSeconds.
            bindSettings(settings = viewModel.settingsRepository.settingsState.value)
            // The label prints the raw float, so a value of 5 shows as "5.0".
            setLabelFormatter { it.toString() }

            // toInt truncates, which loses nothing while stepSize is 1.
            addOnChangeListener { _, value, _ ->
                viewModel.updateAutoCallSeconds(value.toInt())
            }
        }

        // Observe and update the switch state & available seconds
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled with the view lifecycle scope, so no binding updates run
            // after the view is destroyed.
            viewModel.settingsRepository.settingsState.flowWithLifecycle(lifecycle).collect {
                bindSettings(it)
            }
        }
    }
}
