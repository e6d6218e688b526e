/*
 * Bottom sheet that edits the popup settings for args.puid. It has switches for lingo and number
 * popups and a slider for how long a call popup stays up. User edits go to the view model. A
 * view-lifecycle coroutine pushes each emitted setting back into the controls and then sizes the
 * sheet to the content.
 */
package net.fenrero.bingocaller.views.settings

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.slider.LabelFormatter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.databinding.PopupSettingsDialogBinding
import sheet.SheetDialog
import sheet.SheetFragment
import ui.PopupArgs
import ui.PopupSettingsViewModel

/**
 * Settings for the popups shown when a lingo call/number is called.
 *
 * There are a number of settings to configure:
 * - The duration the popup remains visible for
 * - Whether the popup for lingo calls should be visible
 * - Whether the popup for number calls should be visible (only offered for the app settings)
 *
 * This is shown as a bottom sheet dialog.
 */
@AndroidEntryPoint
class PopupSettingsDialog : SheetFragment() {

	private lateinit var _binding: PopupSettingsDialogBinding

	private val vm by viewModels<PopupSettingsViewModel>()
	private val args by navArgs<PopupArgs>()


	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// The cast throws ClassCastException unless the base class creates a SheetDialog.
		return (super.onCreateDialog(savedInstanceState) as SheetDialog).apply {
			behavior.apply {
				M(true)
				P(3)
			}
			canceledOnTouchOutside = true
		}
	}


	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	) = layoutInflater.inflate(R.layout.popup_settings_dialog, null, false).also {
		_binding = PopupSettingsDialogBinding.bind(it)
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		_binding.run {
			lingoPopupSwitch.onChangeListener = { view, isOn ->
				vm.setLingoPopup(view.context, args.puid, isOn)
			}

			numberPopupSwitch.apply {
				// Hidden unless the purpose is App.
				isVisible = args.purpose == AppSettingPurpose.App
				onChangeListener = { view, isOn ->
					vm.setNumberPopup(view.context, args.puid, isOn)
				}
			}

			closeButton.setOnClickListener {
				Logger.instance.log("closeButton clicked")
				dismiss()
			}

			// Whole steps from 1 keep the value integral, so later toInt() calls lose nothing.
			callPopupTime.setValueFrom(1f)
			callPopupTime.setStepSize(1f)
			callPopupTime.setLabelFormatter { getString(R.string.settings_callpopup_time_value, it.toInt()) }

			callPopupTime.a { _, value, isFromUser ->
				Logger.instance.log("callPopupTime.addOnSliderTouchListener, value=$value, fromUser=$isFromUser")
				// Only changes marked as coming from the user are saved, not values the flow sets.
				if (isFromUser) {
					vm.setCallPopupDuration(view.context, args.puid, value.toInt())
				}
			}
		}

		viewLifecycleOwner.lifecycleScope.launch {
			// The `or` always runs both setOnOff calls. If either returns true, `||` skips the
			// slider check and the value is reset anyway. For example, with both switches
			// returning false and the slider at 3 while 5 is stored, the slider is set to 5.
			vm.popupSettingsFlow(args.puid).collectLatest { setting ->
				Logger.instance.log("collect $setting")
				/* Prevent excess updates by only responding to changes */
				if (
					_binding.lingoPopupSwitch.setOnOff(setting.lingoPopup)
					or _binding.numberPopupSwitch.setOnOff(setting.numberPopup)
					|| _binding.callPopupTime.value.toInt() != setting.showPopupDuration
				) {
					Logger.instance.log("popupTime was out sync, updating")
					_binding.callPopupTime.value = setting.showPopupDuration.toFloat()
				}

				// Runs once, after the next layout. A height of 0 falls back to PEEK_HEIGHT_AUTO.
				_binding.root.doOnPreDraw {
					val height = _binding.root.height
					Logger.instance.log("height=$height")
					(requireDialog() as SheetDialog).behavior.apply {
						peekHeight = if (height > 0) height else BottomSheetBehavior.PEEK_HEIGHT_AUTO
					}
				}
			}
		}
	}


	override fun onDismiss(dialog: DialogInterface) {
		Logger.instance.log("onDismiss()")
		// Done before super.onDismiss so that no value label is shown while the sheet closes.
		_binding.callPopupTime.setLabelBehavior(LabelFormatter.LABEL_GONE)
		super.onDismiss(dialog)
	}
}
