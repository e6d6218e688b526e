/*
 * Settings screen that lists text-to-speech engines from TtsEnginesViewModel and offers shortcuts
 * to manage them. The list is loaded through fetchTTSEngines once when the view is created and
 * again whenever the refresh row is clicked. A system-voice row opens the first of two settings
 * intents that resolves, and is hidden when neither does. A further row opens the Google TTS store
 * listing. The adapter lives only between onViewCreated and onDestroyView.
 */
package net.fenrero.bingocaller.views.settings.tts

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import databinding.TtsEnginesBinding

import kotlinx.coroutines.launch

import net.fenrero.bingocaller.R

import tts.TtsEnginesAdapter

import viewmodels.TtsEnginesViewModel

@AndroidEntryPoint
class TTSEnginesFragment : Fragment(R.layout.tts_engines) {
    private lateinit var binding: TtsEnginesBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TtsEnginesBinding.bind(view)
        binding.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        adapter = TtsEnginesAdapter(requireContext())
        binding.itemList.adapter = adapter
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.refresh.onPreferenceClickListener = {
            viewLifecycleOwner.lifecycleScope.fetchTTSEngines(engines)
        }

        // Prefer the system TTS settings screen, fall back to the engine's install-data screen
        val packageManager = requireActivity().packageManager
        // Each candidate is kept only if some activity resolves it; when the settings screen
        // resolves, the install-data intent is never tried, and when neither resolves
        // packageIntent is null.
        val packageIntent = Intent().apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            action = "com.android.settings.TTS_SETTINGS"
        }.takeIf { it.resolveActivity(packageManager) != null }
            ?: Intent().apply {
                action = "android.speech.tts.engine.INSTALL_TTS_DATA"
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.takeIf { it.resolveActivity(packageManager) != null }

        binding.systemVoice.apply {
            // With no resolvable intent the row is hidden, so a visible row always has an intent
            // to start.
            visibility = if (packageIntent != null) View.VISIBLE else View.GONE
            onPreferenceClickListener = {
                packageIntent?.let { startActivity(it) }
            }
        }

        binding.installGoogTts.onPreferenceClickListener = {
            startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details?id=com.google.android.tts")
                    // setPackage limits resolution of the market link to the Play Store app.
                    setPackage("com.android.vending")
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }
            )
        }

        // Launched in the view's lifecycle scope, so the initial load is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            fetchTTSEngines(engines)
        }
    }

    override fun onDestroyView() {
        // The adapter holds a context, so it is detached from the list and dropped before super to
        // keep it from outliving the view.
        binding.itemList.adapter = null
        adapter = null
        super.onDestroyView()
    }

    private var adapter: TtsEnginesAdapter? = null

    private val engines by viewModels<TtsEnginesViewModel>()
}
