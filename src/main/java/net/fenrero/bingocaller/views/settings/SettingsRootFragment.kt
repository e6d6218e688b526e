/*
 * Shows the top-level settings menu by finding every row and the toolbar in the layout, throwing a
 * NullPointerException naming any missing view, and storing the kept ones in a
 * SettingsRootBinding. Each category row navigates to its own destination with a
 * SettingsRootFragmentDirections action through this fragment's nav controller. The store row
 * opens a URL from resources instead. It also collects the shared SettingsViewModel settings flow
 * while the view is at least STARTED.
 */
package net.fenrero.bingocaller.views.settings

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import databinding.SettingsRootBinding
import helpers.SettingsRootHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.widgets.SimplePreference
import ui.SettingsViewModel
import views.ViewLookup

@AndroidEntryPoint
class SettingsRootFragment : Fragment(R.layout.settings_menu_root)
{
	@Inject lateinit var settingsRootHelper: SettingsRootHelper

	private lateinit var _binding: SettingsRootBinding
	private val binding get() = _binding

	private val viewModel: SettingsViewModel by activityViewModels()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		// Names the missing resource in the exception; its Nothing type lets it stand on the right
		// of each ?:.
		fun missingView(id: Int): Nothing =
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

		val accountSettings = ViewLookup.findChildViewById(view, R.id.account_settings) as SimplePreference?
				?: missingView(R.id.account_settings)
		val adsSettingsRoot = ViewLookup.findChildViewById(view, R.id.ads_settings_root) as SimplePreference?
				?: missingView(R.id.ads_settings_root)
		// The bingo_live and card_creator rows, like the scroll view, are only checked for
		// presence and are not passed to the binding.
		ViewLookup.findChildViewById(view, R.id.bingo_live) as SimplePreference?
				?: missingView(R.id.bingo_live)
		val bingoStore = ViewLookup.findChildViewById(view, R.id.bingo_store) as SimplePreference?
				?: missingView(R.id.bingo_store)
		val callSettingsRoot = ViewLookup.findChildViewById(view, R.id.call_settings_root) as SimplePreference?
				?: missingView(R.id.call_settings_root)
		ViewLookup.findChildViewById(view, R.id.card_creator) as SimplePreference?
				?: missingView(R.id.card_creator)
		val castSettingsRoot = ViewLookup.findChildViewById(view, R.id.cast_settings_root) as SimplePreference?
				?: missingView(R.id.cast_settings_root)
		val generalSettingsRoot = ViewLookup.findChildViewById(view, R.id.general_settings_root) as SimplePreference?
				?: missingView(R.id.general_settings_root)
		val patternSettingsRoot = ViewLookup.findChildViewById(view, R.id.pattern_settings_root) as SimplePreference?
				?: missingView(R.id.pattern_settings_root)
		ViewLookup.findChildViewById(view, R.id.settings_menu_scroll_view) as NestedScrollView?
				?: missingView(R.id.settings_menu_scroll_view)
		val supportMenu = ViewLookup.findChildViewById(view, R.id.support_menu) as SimplePreference?
				?: missingView(R.id.support_menu)
		val themeSettingsRoot = ViewLookup.findChildViewById(view, R.id.theme_settings_root) as SimplePreference?
				?: missingView(R.id.theme_settings_root)
		val topAppBar = ViewLookup.findChildViewById(view, R.id.top_app_bar) as MaterialToolbar?
				?: missingView(R.id.top_app_bar)
		val voiceSettingsRoot = ViewLookup.findChildViewById(view, R.id.voice_settings_root) as SimplePreference?
				?: missingView(R.id.voice_settings_root)
		// the layout root has to be a CoordinatorLayout
		view as CoordinatorLayout
		// Arguments must follow the SettingsRootBinding constructor order.
		_binding = SettingsRootBinding(accountSettings, adsSettingsRoot, bingoStore, callSettingsRoot,
				castSettingsRoot, generalSettingsRoot, patternSettingsRoot, supportMenu, themeSettingsRoot,
				topAppBar, voiceSettingsRoot)

		binding.toolbarSettings.setNavigationOnClickListener {
			// findNavController here starts from this fragment itself, while the nested general
			// and live screens first step up two parent fragments.
			findNavController().navigateUp()
		}

		viewLifecycleOwner.lifecycleScope.launch {
			// Collection is tied to the view lifecycle and runs only while the view is at least
			// STARTED.
			viewModel.settings.flowWithLifecycle(viewLifecycleOwner.lifecycle)
				.collect {
				}
		}

		// Each row reacts through setOnChangeListener by navigating to its directions action and
		// returning true.
		binding.settingsGeneralRoot.setOnChangeListener {
			findNavController().navigate(SettingsRootFragmentDirections.rootToGeneral())
			true
		}

		binding.settingsCallSettingsRoot.setOnChangeListener {
			findNavController().navigate(SettingsRootFragmentDirections.rootToCall())
			true
		}

		binding.settingsPattern.setOnChangeListener {
			findNavController().navigate(SettingsRootFragmentDirections.rootToPatterns())
			true
		}

		binding.settingsVoiceRoot.setOnChangeListener {
			findNavController().navigate(SettingsRootFragmentDirections.rootToVoices())
			true
		}

		binding.settingsCastRoot.setOnChangeListener {
			findNavController().navigate(SettingsRootFragmentDirections.rootToCast())
			true
		}

		binding.settingsAdsRoot.setOnChangeListener {
			findNavController().navigate(SettingsRootFragmentDirections.rootToAds())
			true
		}

		binding.settingsSupport.setOnChangeListener {
			findNavController().navigate(SettingsRootFragmentDirections.rootToSupport())
			true
		}

		binding.settingsThemeRoot.setOnChangeListener {
			findNavController().navigate(SettingsRootFragmentDirections.rootToTheme())
			true
		}

		binding.settingsAccountRoot.setOnChangeListener {
			findNavController().navigate(SettingsRootFragmentDirections.rootToAccount())
			true
		}

		binding.settingsBingoStore.setOnChangeListener {
			// The store is opened as an external URL through openUrl rather than as a nav
			// destination.
			requireContext().openUrl(getString(R.string.url_bingo_store))
			true
		}
	}
}
