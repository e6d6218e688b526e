/*
 * Shows the voice settings screen: it finds the required child views, wraps them in a binding, and
 * wires each switch and row to the settings view model shared across the activity. Switch changes
 * go out through update calls that copy the settings with one field changed. A collector started
 * on the view lifecycle pushes each new settings value back into the switches. A local settings
 * refresh is launched when the view is created, and the toolbar's navigation button removes the
 * fragment from its parent manager.
 */
package net.fenrero.bingocaller.views.settings

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import databinding.SettingsVoiceBinding
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.widgets.SimplePreference
import net.fenrero.bingocaller.widgets.SwitchPreference
import styling.ViewStyling
import ui.SettingsViewModel

@AndroidEntryPoint
class SettingsVoiceFragment : Fragment(R.layout.settings_menu_voice) {
  /**
   * Scoped to the activity, so every fragment or dialog in the same activity that asks for
   * SettingsViewModel this way shares one instance and its settings state.
   */
  private val viewModel by activityViewModels<SettingsViewModel> { requireActivity().defaultViewModelProviderFactory }
  /**
   * Set only in onViewCreated; reading binding before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var _binding: SettingsVoiceBinding
  private val binding get() = _binding

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Looks up a required child view, failing when the layout lacks it
    fun <T : View> requireChild(id: Int): T =
      ViewBindings.findChildViewById<T>(view, id)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    val bingoLingo = requireChild<SwitchPreference>(R.id.bingo_lingo)
    val callerVoice = requireChild<SimplePreference>(R.id.caller_voice)
    val dontUseNewVoices = requireChild<AppCompatImageView>(R.id.dont_use_new_voices)
    val enunciate = requireChild<SwitchPreference>(R.id.enunciate)
    // These two views are looked up only so that a layout missing them fails here; the results are
    // not kept.
    requireChild<LinearLayout>(R.id.preview_container)
    val repeatCalls = requireChild<SwitchPreference>(R.id.repeat_calls)
    requireChild<NestedScrollView>(R.id.settings_menu_scroll_view)
    val speakLetters = requireChild<SwitchPreference>(R.id.speak_letters)
    val switchToVoicePacks = requireChild<MaterialCardView>(R.id.switch_to_voice_packs)
    val topAppBar = requireChild<MaterialToolbar>(R.id.top_app_bar)
    val useVoice = requireChild<SwitchPreference>(R.id.use_voice)
    // The root of the layout must be a CoordinatorLayout
    view as CoordinatorLayout
    _binding = SettingsVoiceBinding(
      bingoLingo,
      callerVoice,
      dontUseNewVoices,
      enunciate,
      repeatCalls,
      speakLetters,
      switchToVoicePacks,
      topAppBar,
      useVoice
    )

    binding.topAppBar.setNavigationOnClickListener {
      // Removes this fragment rather than popping a back stack entry; commit is asynchronous, so
      // the removal happens after this listener returns.
      parentFragmentManager.beginTransaction().remove(this).commit()
    }
    // Scrape local settings again
    val settingsViewModel = viewModel
    // Launched in the view model's scope, so the refresh is not cancelled when this fragment's
    // view is destroyed.
    settingsViewModel.viewModelScope.launch { settingsViewModel.updateLocalSettings() }

    // Each handler hands update a lambda whose receiver is the current settings and which returns
    // a copy with only one field replaced by the new switch value.
    binding.useVoice.onPreferenceChange = { viewModel.update { copy(useVoice = it) } }
    binding.repeatCalls.onPreferenceChange = { viewModel.update { copy(repeatCall = it) } }
    binding.speakLetters.onPreferenceChange = {
      viewModel.update {
        copy(
          announceLetters = it
        )
      }
    }
    binding.enunciate.onPreferenceChange = {
      viewModel.update {
        copy(
          enunciate = it
        )
      }
    }
    binding.bingoLingo.onPreferenceChange = { viewModel.update { copy(bingoLingo = it) } }

    // Styling
    ViewStyling.roundCorners(binding.dontUseNewVoices, R.dimen.quick_action_item_corner_radius, 6)
    // Writes 0 into showVoicePackSwitch through the same copy-based update.
    binding.dontUseNewVoices.setOnClickListener { viewModel.update { copy(showVoicePackSwitch = 0) } }
    binding.callerVoice.onPreferenceClick = { CallerVoiceDialog().show(parentFragmentManager, null) }
    // Keep the preferences in sync with the current settings
    viewLifecycleOwner.lifecycleScope.launch {
      // The collector is cancelled with the view lifecycle scope when the view is destroyed; only
      // the five switches are updated, each from its matching settings field.
      viewModel.settings.collect { settings ->
        binding.useVoice.checked = settings.useVoice
        binding.repeatCalls.checked = settings.repeatCall
        binding.enunciate.checked = settings.enunciate
        binding.bingoLingo.checked = settings.bingoLingo
        binding.speakLetters.checked = settings.announceLetters
      }
    }
  }
}
