/*
 * Shows a Material alert dialog with two theme rows that write a boolean into the activity-scoped
 * settings view model: the dynamic row sets personalizeUI to true and the standard row sets it to
 * false.
 */
package net.fenrero.bingocaller.views.settings

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import databinding.AppThemeDialogBinding

import net.fenrero.bingocaller.R

import ui.SettingsViewModel

@AndroidEntryPoint
class ThemeSelectionDialog : DialogFragment() {
    private lateinit var binding: AppThemeDialogBinding

    /**
     * Scoped to the hosting activity, so the value written here lands in the same instance the
     * activity's other screens read.
     */
    private val model by activityViewModels<SettingsViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = AppThemeDialogBinding.inflate(layoutInflater)

        // Icons are hidden on both rows so only their text is shown.
        binding.dynamicTheme.setIconHidden(true)
        binding.standardTheme.setIconHidden(true)

        binding.dynamicTheme.onPreferenceClickListener = { model.personalizeUI.value = true }
        binding.standardTheme.onPreferenceClickListener = { model.personalizeUI.value = false }

        return MaterialAlertDialogBuilder(requireContext()).apply {
            setView(binding.root)
            setTitle(R.string.pref_app_theme_title)
        }.create()
    }
}
