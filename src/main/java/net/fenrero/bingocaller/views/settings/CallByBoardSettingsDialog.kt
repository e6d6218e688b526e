/*
 * Shows a bottom sheet where the user picks a call-by-board mode and turns confirmation on or off.
 * onCreateDialog opens the sheet fully expanded, onCreateView checks the layout and builds the
 * binding, and onViewCreated sets the labels and wires the listeners. A button checked in the mode
 * group goes to CallModeToggleListener. The confirm switch toggles cbbConfirmFlow in a view model
 * scoped to this fragment and is redrawn from that flow. The labels and info text say click or tap
 * according to BingoApplication.isMouseInput.
 */
package net.fenrero.bingocaller.views.settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import ic.ViewUtils
import ii.CallByBoardSettingsBinding
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.widgets.SwitchPreference
import ua.BottomSheetDialog
import ua.BottomSheetDialogFragment
import ui.CallByBoardViewModel
import ui.CallModeToggleListener

/**
 * Dialog to display and confirm call by board settings, which are generally a pair of button input
 * and some setting.
 */
@AndroidEntryPoint
class CallByBoardSettingsDialog() : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment rather than the activity, so each dialog instance gets its own view
     * model.
     */
    private val viewModel: CallByBoardViewModel by viewModels()

    /**
     * Set in onCreateView and read without a check in onViewCreated, so onCreateView must succeed
     * first.
     */
    private lateinit var _binding: CallByBoardSettingsBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Relies on the superclass returning a BottomSheetDialog; any other type makes this cast
        // throw.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.apply {
            isHideable = true
            // Expand all the way by default
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.dismissWithAnimation = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = layoutInflater.inflate(R.layout.call_by_board_settings_dialog, null, false)
        // Look up the required views, failing with the ID of the first one missing
        var id = R.id.call_by_board_method
        val callByBoardMethod = ViewUtils.findChildViewById(rootView, id) as MaterialButtonToggleGroup?
        if (callByBoardMethod != null) {
            id = R.id.cbb_confirm_switch
            val cbbConfirmSwitch = ViewUtils.findChildViewById(rootView, id) as SwitchPreference?
            if (cbbConfirmSwitch != null) {
                id = R.id.cbb_info
                val cbbInfo = ViewUtils.findChildViewById(rootView, id) as MaterialTextView?
                if (cbbInfo != null) {
                    id = R.id.cbb_note
                    // The note, off button, drag handle, preview container and setting card only
                    // have to exist; the binding keeps the other six views.
                    if (ViewUtils.findChildViewById(rootView, id) as MaterialTextView? != null) {
                        id = R.id.cbb_off
                        if (ViewUtils.findChildViewById(rootView, id) as MaterialButton? != null) {
                            id = R.id.cbb_single
                            val cbbSingle = ViewUtils.findChildViewById(rootView, id) as MaterialButton?
                            if (cbbSingle != null) {
                                id = R.id.cbb_single_long
                                val cbbSingleLong = ViewUtils.findChildViewById(rootView, id) as MaterialButton?
                                if (cbbSingleLong != null) {
                                    id = R.id.close_button
                                    val closeButton = ViewUtils.findChildViewById(rootView, id) as MaterialButton?
                                    if (closeButton != null) {
                                        id = R.id.drag_handle
                                        if (ViewUtils.findChildViewById(rootView, id) as BottomSheetDragHandleView? != null) {
                                            id = R.id.preview_container
                                            if (ViewUtils.findChildViewById(rootView, id) as LinearLayout? != null) {
                                                id = R.id.setting_card
                                                if (ViewUtils.findChildViewById(rootView, id) as MaterialCardView? != null) {
                                                    _binding = CallByBoardSettingsBinding(
                                                        rootView as LinearLayout,
                                                        callByBoardMethod,
                                                        cbbConfirmSwitch,
                                                        cbbInfo,
                                                        cbbSingle,
                                                        cbbSingleLong,
                                                        closeButton
                                                    )
                                                    return _binding.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup fails; id was set just before that lookup, so a missing close
        // button, for example, gives the resource name of R.id.close_button.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With mouse input, the click string goes into the single and long labels; otherwise the
        // tap string does.
        val clickRes = if (BingoApplication.isMouseInput) R.string.action_click else R.string.action_tap
        _binding.cbbSingle.text =
            getString(R.string.action_single, getString(clickRes))
        _binding.cbbSingleLong.text =
            getString(R.string.action_long, getString(clickRes))

        // The listener receives this fragment; what a checked button changes is decided inside it.
        _binding.callByBoardMethod.addOnButtonCheckedListener(CallModeToggleListener(this))
        _binding.closeButton.setOnClickListener {
            dismiss()
        }

        // The click only toggles the flow; the collector below sets the switch's checked state, so
        // the switch shows the flow's value rather than the raw click.
        _binding.cbbConfirmSwitch.confirmClickListener = {
            viewModel.cbbConfirmFlow.toggle()
        }

        // Runs in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cbbConfirmFlow.collect {
                _binding.cbbConfirmSwitch.isChecked = it
            }
        }

        // The same mouse test as above, but with the "clicking" or "tapping" strings, formatted
        // into the info description.
        val actionRes = if (BingoApplication.isMouseInput) R.string.action_clicking else R.string.action_tapping
        _binding.cbbInfo.text = getString(R.string.pref_subcategory_call_by_board_desc, getString(actionRes))
    }
}
