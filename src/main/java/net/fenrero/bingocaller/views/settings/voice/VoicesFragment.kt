/*
 * Shows the voices available for one language tag from the navigation arguments, for one
 * app-setting purpose. The view model owns the voice list and the current selection. onViewCreated
 * starts loading once, builds the adapter from the state at that moment, then pushes every later
 * state into that same adapter.
 */
package net.fenrero.bingocaller.views.settings.voice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.databinding.VoiceListBinding
import voices.ArgsViewModel
import voices.ItemTouchCallback
import voices.VoiceAdapter
import voices.VoicesViewModel

@AndroidEntryPoint
class VoicesFragment :
    Fragment(R.layout.voice_list) {

    private val args: ArgsViewModel by navArgs()

    private val viewModel: VoicesViewModel by viewModels()

    private lateinit var binding: VoiceListBinding

    /**
     * Set only between onViewCreated and onDestroyView; the state collector skips updates while it
     * is null.
     */
    private var adapter: VoiceAdapter? = null

    /**
     * The fragment can stay on the back stack after its view is gone, so this detaches the adapter
     * from the list and drops the fragment's reference to it before the view is torn down.
     */
    override fun onDestroyView() {
        binding.itemList.adapter = null
        adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VoiceListBinding.bind(view)

        // Start loading the voices only once per view model.
        if (!viewModel.started) {
            viewModel.started = true
            viewModel.start()
        }

        // Set up the toolbar that allows navigation out.
        binding.topAppBar.setNavigationOnClickListener { findNavController().popBackStack() }
        // Turns the tag into a readable name for the title, e.g. "de" gives "German" under an
        // English default locale; any exception falls back to the raw tag.
        val displayLanguage = try {
            Locale.forLanguageTag(args.selectedLanguageTag).displayLanguage!!
        } catch (e: Exception) {
            args.selectedLanguageTag
        }
        binding.topAppBar.title = getString(R.string.pref_voice_language_selection_title, displayLanguage)

        // Without the home destination on the back stack, voices can't be requested from here.
        val navController = Result.runCatching { findNavController().getBackStackEntry(R.id.home) }
        // getBackStackEntry throws when the home entry is absent, so a failed Result is how that
        // case is detected.
        if (navController.isFailure) {
            binding.topAppBar.menu.removeItem(R.id.request_voice)
        }
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.request_voice -> {
                    findNavController().navigate(R.id.request_voice)
                    true
                }
                else -> false
            }
        }

        // This scope is cancelled when the view is destroyed, so the collection below ends with
        // the view, not the fragment.
        val layoutScope: CoroutineScope = viewLifecycleOwner.lifecycleScope

        // Set up the RecyclerView that holds all the voices.
        val adapter = VoiceAdapter(
            context = requireContext(),
            purpose = args.appSettingPurpose,
            languageTag = args.selectedLanguageTag,
            currentSelection = viewModel.state.value.currentSelection.getSelection(args.appSettingPurpose),
            availableVoices = viewModel.state.value.availableVoices,
        )
        binding.itemList.adapter = adapter
        binding.itemList.addItemDecoration(
            ItemTouchCallback(
                adapter,
            ) { position -> adapter.isHeader(position) },
        )
        this.adapter = adapter

        binding.itemList.layoutManager = LinearLayoutManager(context)

        layoutScope.launch {
            // Each emitted state updates the selection for this purpose and the voice list in the
            // adapter.
            viewModel.state.collect { state ->
                val currentAdapter = this@VoicesFragment.adapter ?: return@collect
                currentAdapter.setCurrentSelection(state.currentSelection.getSelection(args.appSettingPurpose))
                currentAdapter.setAvailableVoices(state.availableVoices)
            }
        }
    }
}
