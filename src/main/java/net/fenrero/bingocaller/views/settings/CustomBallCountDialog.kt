/*
 * Shows a dialog for choosing how many balls the game uses. It has a text field, filtered by
 * BallCountInputFilter and prefilled from the navigation argument, above a row of preset chips and
 * a trailing custom chip. The whole view is built in onCreateDialog, so binding is only set once
 * that has run, and onDismiss relies on it. Saving parses the field and hands the number to the
 * activity-scoped SettingsViewModel.
 */
package net.fenrero.bingocaller.views.settings

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.databinding.BallCountDialogBinding
import ui.BallCountInputFilter
import ui.BallCountState
import ui.SettingsViewModel
import util.hideKeyboard
import widget.ChipLayoutParams

@AndroidEntryPoint
class CustomBallCountDialog : DialogFragment() {

    val viewModel: SettingsViewModel by activityViewModels()

    val viewModelDelegate: BallCountState by navArgs()

    lateinit var binding: BallCountDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = BallCountDialogBinding.inflate(layoutInflater)
        // Each value becomes one chip, added in this order ahead of the custom chip.
        val predefinedValues = intArrayOf(30, 75, 80, 90, 100)

        with(binding.ballCountEditText) {
            filters = arrayOf<InputFilter>(BallCountInputFilter())
            setText(viewModelDelegate.ballCount.toString())
        }

        // Every chip shares this listener, which only marks the tapped chip as checked in
        // chipContainer and leaves the text field unchanged.
        val chipClickListener = View.OnClickListener { v ->
            if (v is Chip) {
                binding.chipContainer.check(v.id)
            }
        }

        // All preset chips share this one params instance, while the custom chip below is added
        // without explicit params.
        val layoutParams = ChipLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        predefinedValues.forEach { value ->
            binding.chipContainer.addView(
                Chip(requireContext(), null).apply {
                    setTextAppearance(requireContext(), R.style.Theme_Bingo_Chip_TextAppearance)
                    setText("$value")
                    setOnClickListener(chipClickListener)
                },
                layoutParams
            )
        }

        // Add the Custom chip at the end
        binding.chipContainer.addView(
            Chip(requireContext(), null).apply {
                setOnClickListener(chipClickListener)
                setTextAppearance(requireContext(), R.style.Theme_Bingo_Chip_TextAppearance)
                setText(R.string.custom_ball_count)
            }
        )

        return MaterialAlertDialogBuilder(requireActivity()).run {
            setView(binding.root)
            setTitle(R.string.pref_ball_count_title)
            setNegativeButton(R.string.cancel) { _, _ -> dismiss() }
            // An empty or non-numeric field makes toIntOrNull return null, so nothing is saved and
            // the dialog just closes; a field reading "90" passes 90 to setBallCount.
            setPositiveButton(R.string.action_save) { _, _ ->
                binding.ballCountEditText.text?.toString()?.toIntOrNull()?.let(viewModel::setBallCount)
            }
            create()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Hides the keyboard opened for the text field as the dialog goes away; binding must
        // already be set by onCreateDialog.
        hideKeyboard(binding.root)
        super.onDismiss(dialog)
    }

}
