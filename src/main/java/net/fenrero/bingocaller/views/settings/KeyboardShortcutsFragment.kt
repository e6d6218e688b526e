/*
 * Shows the keyboard shortcuts in a list that follows the settings view model's shortcut flow, and
 * navigates back to settings from the app bar. The adapter lives only as long as the view.
 */
package net.fenrero.bingocaller.views.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.databinding.SettingsMenuKbBinding
import ui.SettingsViewModel
import ui.ShortcutAdapter

/**
 * Settings screen listing the keyboard shortcuts.
 */
@AndroidEntryPoint
class KeyboardShortcutsFragment : Fragment(R.layout.settings_menu_kb) {

	private lateinit var binding: SettingsMenuKbBinding
	private var adapter: ShortcutAdapter? = null

	/**
	 * Scoped to the activity, so this view model outlives this fragment's views.
	 */
	private val vm by activityViewModels<SettingsViewModel>()


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		/* Update the view bindings each view creation */
		binding = SettingsMenuKbBinding.bind(view).apply {
			topAppBar.setNavigationOnClickListener {
				findNavController().navigate(
					KeyboardShortcutsFragmentDirections.backSettings()
				)
			}
		}

		/* Set up the adapter and launch continuous updates */
		adapter = ShortcutAdapter(requireContext())
		binding.shortcutList.adapter = adapter
		binding.shortcutList.layoutManager = LinearLayoutManager(context)
		viewLifecycleOwner.lifecycleScope.launch {
			// The adapter is bound when the coroutine starts, and collection is cancelled with the
			// view lifecycle.
			vm.shortcutsFlow().collectLatest(adapter!!::submitSetting)
		}
	}


	override fun onDestroyView() {
		// Detaching the adapter lets the list and adapter be released with the view while the
		// fragment stays alive.
		binding.shortcutList.adapter = null
		adapter = null
		super.onDestroyView()
	}
}
