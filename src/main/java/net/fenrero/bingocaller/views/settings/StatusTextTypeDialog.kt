/*
 * Shows a dialog with two rows for picking how the status text is shown, and each row writes a
 * fixed value into the shared settings. The dialog's view is inflated and bound inside
 * onCreateDialog, then handed to a Material alert dialog builder with a title.
 */
package net.fenrero.bingocaller.views.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import databinding.StatusTextTypeBinding
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.widgets.SimplePreference
import ui.SettingsViewModel

@AndroidEntryPoint
class StatusTextTypeDialog : DialogFragment() {
    /**
     * Activity-scoped, so the choice lands in the same SettingsViewModel that the other settings
     * screens use.
     */
    private val viewModel by activityViewModels<SettingsViewModel> { requireActivity().defaultViewModelProviderFactory }
    private lateinit var binding: StatusTextTypeBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the alert dialog supplies the container once setView
        // is called.
        val view = layoutInflater.inflate(R.layout.status_text_type_dialog, null, false)

        // Looks up a required child view, failing when the layout lacks it
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val statusTextTypeCalled = requireChild<SimplePreference>(R.id.status_text_type_called)
        val statusTextTypeRemaining = requireChild<SimplePreference>(R.id.status_text_type_remaining)
        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        binding = StatusTextTypeBinding(view as LinearLayout, statusTextTypeCalled, statusTextTypeRemaining)

        binding.statusTextTypeCalled.iconHidden = true
        binding.statusTextTypeRemaining.iconHidden = true

        // The called row stores 0 and the remaining row stores 1 in statusTextType.
        binding.statusTextTypeCalled.onPreferenceClick = {
            viewModel.update { copy(statusTextType = 0) }
        }
        binding.statusTextTypeRemaining.onPreferenceClick = {
            viewModel.update { copy(statusTextType = 1) }
        }
        return MaterialAlertDialogBuilder(requireContext()).setView(binding.root)
            .setTitle(R.string.pref_status_text_type_title)
            .create()
    }
}
