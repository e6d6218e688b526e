/*
 * Shows the live settings screen by finding two SimplePreference rows and the toolbar, checking
 * that the scroll view exists and the root is a CoordinatorLayout, and storing them in an h1_2
 * binding. The binding members cast to SimplePreference are set GONE on creation. They still get
 * click listeners that open URL strings from resources, and the toolbar's back action navigates up
 * through the grandparent fragment's controller.
 */
package net.fenrero.bingocaller.views.settings

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.h1_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import helpers.SettingsHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.widgets.SimplePreference
import ui.SettingsViewModel
import views.ViewLookup

@AndroidEntryPoint
class SettingsLiveFragment : Fragment(R.layout.settings_menu_live)
{
	@Inject lateinit var settingsHelper: SettingsHelper

	private lateinit var _binding: h1_2

	private val viewModel: SettingsViewModel by activityViewModels()
	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		// Throws with the missing resource's name, and its Nothing type lets it follow each ?:.
		fun missingView(id: Int): Nothing =
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

		val bingoLive = ViewLookup.findChildViewById(view, R.id.bingo_live) as SimplePreference?
				?: missingView(R.id.bingo_live)
		val manageSubscription = ViewLookup.findChildViewById(view, R.id.manage_subscription) as SimplePreference?
				?: missingView(R.id.manage_subscription)
		ViewLookup.findChildViewById(view, R.id.settings_menu_scroll_view) as NestedScrollView?
				?: missingView(R.id.settings_menu_scroll_view)
		val topAppBar = ViewLookup.findChildViewById(view, R.id.top_app_bar) as MaterialToolbar?
				?: missingView(R.id.top_app_bar)
		// the layout root has to be a CoordinatorLayout
		view as CoordinatorLayout
		// Views are passed in the order this constructor takes them.
		_binding = h1_2(bingoLive, manageSubscription, topAppBar, 17)

		(_binding.c as SimplePreference).visibility = View.GONE
		(_binding.b as SimplePreference).visibility = View.GONE

		(_binding.b as SimplePreference).setOnClickListener {
			// The address comes from string resources and is opened through the openUrl extension
			// on Context.
			requireContext().openUrl(getString(R.string.url_bingo_live))
		}

		(_binding.c as SimplePreference).setOnClickListener {
			requireContext().openUrl(getString(R.string.url_manage_subscription))
		}

		(_binding.d as MaterialToolbar).setNavigationOnClickListener {
			// requireParentFragment throws unless this fragment sits two levels below the fragment
			// whose controller is used.
			requireParentFragment().requireParentFragment().findNavController().navigateUp()
		}

		viewLifecycleOwner.lifecycleScope.launch {
		}
	}
}
