/*
 * Shows the general settings screen by finding each preference widget in the inflated layout,
 * packing them into a SettingsGeneralBinding and wiring each one to the activity-scoped
 * SettingsViewModel. Switch rows send their new value straight to changePreference, passing a
 * setter and applySettings as the follow-up. The ball count and status text rows first await a
 * Prompt dialog in lifecycleScope, and they submit a change only when it returns Result.Data.
 * applySettings is the one place that pushes a SettingsEntity back into the widgets. It runs once
 * with the current value, after each change, and on every emission of viewModel.settings. _binding
 * must be set before any listener or applySettings call, because binding reads the lateinit field.
 */
package net.fenrero.bingocaller.views.settings

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import databinding.SettingsGeneralBinding
import java.util.Locale.ROOT
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.StatusTextType
import net.fenrero.bingocaller.data.repository.db.SettingsEntity
import net.fenrero.bingocaller.widgets.SimplePreference
import net.fenrero.bingocaller.widgets.SwitchPreference
import ui.SettingsViewModel
import views.ViewLookup

@AndroidEntryPoint
class SettingsGeneralFragment : Fragment(R.layout.settings_menu_general)
{
	/**
	 * Assigned in onViewCreated; reading binding before that throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var _binding: SettingsGeneralBinding
	private val binding get() = _binding

	/**
	 * Scoped to the activity, so every fragment using activityViewModels here shares one settings
	 * flow and one set of setters.
	 */
	private val viewModel: SettingsViewModel by activityViewModels()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		// Fails fast when the layout lacks a required view and names the resource in the message;
		// the Nothing return type lets it stand on the right of each ?:.
		fun missingView(id: Int): Nothing =
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

		val autoStart = ViewLookup.findChildViewById(view, R.id.auto_start) as SwitchPreference?
				?: missingView(R.id.auto_start)
		val ballCount = ViewLookup.findChildViewById(view, R.id.ball_count) as SimplePreference?
				?: missingView(R.id.ball_count)
		val confirmNewGames = ViewLookup.findChildViewById(view, R.id.confirm_new_games) as SwitchPreference?
				?: missingView(R.id.confirm_new_games)
		val expandedCallButton = ViewLookup.findChildViewById(view, R.id.expanded_call_button) as SwitchPreference?
				?: missingView(R.id.expanded_call_button)
		val kbShortcuts = ViewLookup.findChildViewById(view, R.id.kb_shortcuts) as SimplePreference?
				?: missingView(R.id.kb_shortcuts)
		val keepScreenOn = ViewLookup.findChildViewById(view, R.id.keep_screen_on) as SwitchPreference?
				?: missingView(R.id.keep_screen_on)
		val newGameAfterConfetti = ViewLookup.findChildViewById(view, R.id.new_game_after_confetti) as SwitchPreference?
				?: missingView(R.id.new_game_after_confetti)
		val prefixLetters = ViewLookup.findChildViewById(view, R.id.prefix_letters) as SwitchPreference?
				?: missingView(R.id.prefix_letters)
		// The scroll view is only checked for presence; it is not kept or passed to the binding.
		ViewLookup.findChildViewById(view, R.id.settings_menu_scroll_view) as NestedScrollView?
				?: missingView(R.id.settings_menu_scroll_view)
		val statusTextType = ViewLookup.findChildViewById(view, R.id.status_text_type) as SimplePreference?
				?: missingView(R.id.status_text_type)
		val topAppBar = ViewLookup.findChildViewById(view, R.id.top_app_bar) as MaterialToolbar?
				?: missingView(R.id.top_app_bar)
		// the layout root has to be a CoordinatorLayout
		view as CoordinatorLayout
		// Arguments must follow the SettingsGeneralBinding constructor order; the scroll view and
		// the CoordinatorLayout root are not passed.
		_binding = SettingsGeneralBinding(autoStart, ballCount, confirmNewGames, expandedCallButton, kbShortcuts,
				keepScreenOn, newGameAfterConfetti, prefixLetters, statusTextType, topAppBar)

		binding.toolbarSettingsGeneral.setNavigationOnClickListener {
			// Navigation goes through the grandparent fragment's controller, and
			// requireParentFragment throws if either parent level is missing.
			requireParentFragment().requireParentFragment().findNavController().navigateUp()
		}

		// Fills the widgets from the current snapshot at once, before the flow collector at the
		// end of this method first runs.
		applySettings(viewModel.settings.value)

		// The listener delivers the new checked value untyped, hence the Boolean cast;
		// applySettings is passed as the callback that redraws the screen from the resulting
		// SettingsEntity.
		binding.prefAutoStart.setOnChangeListener {
			viewModel.changePreference(SettingsViewModel.PreferenceChange.PreferenceChangeBoolean(
					viewModel::setAutoStart, ::applySettings, it as Boolean))
		}

		binding.prefScreenAlwaysOn.setOnChangeListener {
			viewModel.changePreference(SettingsViewModel.PreferenceChange.PreferenceChangeBoolean(
					viewModel::setKeepScreenOn, ::applySettings, it as Boolean))
		}

		binding.prefShowNewGameConfetti.setOnChangeListener {
			viewModel.changePreference(SettingsViewModel.PreferenceChange.PreferenceChangeBoolean(
					viewModel::setNewGameConfetti, ::applySettings, it as Boolean))
		}

		binding.prefixLetters.setOnChangeListener {
			viewModel.changePreference(SettingsViewModel.PreferenceChange.PreferenceChangeBoolean(
					viewModel::setPrefixBingo, ::applySettings, it as Boolean))
		}

		binding.prefExpandedCallButton.setOnChangeListener {
			viewModel.changePreference(SettingsViewModel.PreferenceChange.PreferenceChangeBoolean(
					viewModel::setExpandedCallButton, ::applySettings, it as Boolean))
		}

		binding.prefConfirmNewGames.setOnChangeListener {
			viewModel.changePreference(SettingsViewModel.PreferenceChange.PreferenceChangeBoolean(
					viewModel::setConfirmNewGame, ::applySettings, it as Boolean))
		}

		// This row opens another destination instead of changing a value, using the same
		// grandparent nav controller as the toolbar.
		binding.prefKbShortcuts.setOnClickListener {
			requireParentFragment().requireParentFragment().findNavController().navigate(SettingsGeneralFragmentDirections.generalToKbShortcuts())
		}

		// tweak ball count
		binding.prefBallCount.setOnChangeListener {
			// Bounds for the NumberPicker and for the hint text, which reads (25 to 90).
			val ballCountRange = 25..90

			// The dialog is awaited in a coroutine, so the listener itself returns at once, before
			// the user has answered.
			lifecycleScope.launch {

				val result = Prompt.showPrompt<Int>(requireContext()) {
					setTitle(getString(R.string.dialog_ball_count_custom_title))
					// ROOT locale keeps the numbers in the hint from taking locale-specific
					// digits.
					setMessage(String.format(ROOT, "(%d to %d)", ballCountRange.first, ballCountRange.last))

					setPositiveButton(android.R.string.ok) { d, _ ->
						d as AlertDialog
						// The picker comes from the dialog's own layout; the !! throws if
						// R.id.input is absent, and its value is read before the dialog is
						// dismissed.
						val cardSize = d.findViewById<NumberPicker>(R.id.input)!!
						d.dismiss()
						Prompt.returnResult(cardSize.value)
					}

					setNegativeButton(android.R.string.cancel) { d, _ ->
						d.dismiss()
						Prompt.returnNoResult()
					}

					// The picker limits are set here through safe calls, so a dialog without the
					// input view is left unchanged.
					setDialogFinishedCallback { dialog ->
						val cardSize = dialog.findViewById<NumberPicker>(R.id.input)
						cardSize?.minValue = ballCountRange.first
						cardSize?.maxValue = ballCountRange.last
					}
				}

				// Only a returned value leads to a change; cancel or any other outcome does
				// nothing.
				when (result) {
					is Prompt.Result.Data -> {
						viewModel.changePreference(
								SettingsViewModel.PreferenceChange.PreferenceChangeInt(
										viewModel::setBallCount, {
									// After a new count is stored, the letter prefix switch is
									// offered only for 75 balls: for example 90 fades the switch
									// out and sets it GONE, while 75 fades it back in and sets it
									// VISIBLE.
									applySettings(it)
									binding.prefixLetters.apply {
										if (it.ballCount != 75) {
											fadeOut {
												visibility = GONE
											}
										} else {
											fadeIn {
												visibility = VISIBLE
											}
										}
									}
								}, result.data)
						)
					}
					else -> {
					}
				}
			}

			false
		}

		binding.prefStatusText.setOnChangeListener {

			val title = getString(R.string.pref_status_text_title)

			// Labels are built in enum order, so the list position the user picks equals the index
			// used to look the enum back up; any value other than Remaining gets the called label.
			val items = StatusTextType.values().mapToArray { if (it == StatusTextType.Remaining) getString(R.string.pref_status_text_option_remaining) else getString(R.string.pref_status_text_option_called) }
			// The current setting's position is pre-selected, and choosing that same row returns
			// without a result, so no redundant change is sent.
			val highlightedIndex = StatusTextType.values().indexOf(viewModel.settings.value.statusTextType)

			lifecycleScope.launch {

				val result = Prompt.showSingleChoiceList<Int>(requireContext()) {
					setHighlightedPosition(highlightedIndex)
					setTitle(title)
					setSingleChoiceItems(items) { _, which ->
						if (which == highlightedIndex) return@setSingleChoiceItems
						Prompt.returnResult(which)
					}
				}

				when (result) {
					is Prompt.Result.Data -> {
						// The picked index is mapped back to its enum constant and stored by name;
						// for example index 1 stores StatusTextType.values()[1].name.
						viewModel.changePreference(
								SettingsViewModel.PreferenceChange.PreferenceChangeString(
										viewModel::setStatusTextType, {
									applySettings(it)
								}, StatusTextType.values()[result.data].name
								)
						)
					}
					else -> {

					}
				}
			}

			true
		}

		// Keeps the widgets in step with later settings changes; collection pauses when the view
		// drops below STARTED and ends with the view lifecycle.
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.settings.flowWithLifecycle(viewLifecycleOwner.lifecycle)
				.collect { settings ->
					applySettings(settings)
				}
		}
	}

	/**
	 * Reads only the given entity, so each caller passes the snapshot it wants shown; every
	 * displayed switch, title and summary is rewritten on each call.
	 */
	private fun applySettings(settings: SettingsEntity)
	{
		binding.prefScreenAlwaysOn.setChecked(settings.keepScreenOn)
		binding.prefShowNewGameConfetti.setChecked(settings.newGameConfetti)
		binding.prefixLetters.setChecked(settings.prefixBingo)
		// Prefix letters apply only to 75 balls, so for example a count of 90 hides the switch.
		binding.prefixLetters.visibility = if (settings.ballCount != 75) GONE else VISIBLE
		binding.prefExpandedCallButton.setChecked(settings.expandedCallButton)
		binding.prefAutoStart.setChecked(settings.autoStart)

		// autoMode picks the title and description of the auto-start row, while its checked state
		// comes separately from autoStart.
		binding.prefAutoStart.title = getString(if (settings.autoMode) R.string.pref_autostart_title_auto else R.string.pref_autostart_title_manual)
		binding.prefAutoStart.summary = getString(if (settings.autoMode) R.string.pref_autostart_desc_auto else R.string.pref_autostart_desc_manual)

		binding.prefConfirmNewGames.setChecked(settings.confirmNewGame)
		// The count both selects the plural form and fills the format argument.
		binding.prefBallCount.summary = resources.getQuantityString(R.plurals.ball_count, settings.ballCount, settings.ballCount)

		val statusTextType = settings.statusTextType
		// An exhaustive when over the enum, so adding a StatusTextType value stops this compiling
		// until a label is given.
		val statusTextResource = when (statusTextType) {
			StatusTextType.Remaining -> R.string.pref_status_text_option_remaining
			StatusTextType.TotalCalled -> R.string.pref_status_text_option_called
		}
		binding.prefStatusText.summary = getString(statusTextResource)
		// The confetti summary names the action that starts a new game, which depends on
		// confirmNewGame, so changing that switch also changes this text.
		binding.prefShowNewGameConfetti.summary = getString(R.string.pref_confetti_restart_summary,
				getString(if (settings.confirmNewGame) R.string.action_ask_to_start else R.string.start))
	}
}
