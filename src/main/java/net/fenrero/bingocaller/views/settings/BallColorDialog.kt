/*
 * Shows a bottom sheet for picking the ball color of a number range given by navigation arguments,
 * with a title chosen by the editor action and a delete button shown only for Edit. A
 * GradientColorPickerDialog composable starts from a CustomColor built from those arguments and
 * writes every change into pickedColor. Save compares pickedColor with that starting color and
 * sends it to SettingsViewModel.updateBallColor only when they differ; Cancel closes without
 * sending anything.
 */
package net.fenrero.bingocaller.views.settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.BallColors
import net.fenrero.bingocaller.data.CustomColor
import net.fenrero.bingocaller.databinding.BallColorEditorDialogBinding
import ui.BallColorDialogArgs
import ui.SettingsViewModel

@AndroidEntryPoint
class BallColorDialog : BottomSheetDialogFragment() {
    private val viewModel by activityViewModels<SettingsViewModel>()

    private val editorArgs by navArgs<BallColorDialogArgs>()

    /**
     * This holds DEFAULT_RED until the picker's onChange or onSave replaces it.
     */
    private val pickedColor = MutableStateFlow(BallColors.DEFAULT_RED)
    private val pickedRange = MutableStateFlow(0..0)

    private lateinit var binding: BallColorEditorDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        pickedRange.value = editorArgs.start..editorArgs.end

        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Get the bottom sheet behavior
            val behavior = this.behavior

            behavior.M(true)
            behavior.P(BottomSheetBehavior.STATE_EXPANDED)

            // Animate the sheet away when it is dismissed
            dismissWithAnimation = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return this.layoutInflater.inflate(R.layout.ball_color_editor_dialog, null, false).also {
            binding = BallColorEditorDialogBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The when has a branch for each of the three editor actions, so every action gets its own
        // title string.
        val titleRes = when (editorArgs.action) {
            BallColorEditorAction.EditDefault -> R.string.pref_default_ball_color_title
            BallColorEditorAction.Add -> R.string.pref_custom_ball_colors_add_title
            BallColorEditorAction.Edit -> R.string.pref_custom_ball_colors_edit_title
        }
        binding.editorTitle.setText(titleRes)

        binding.deleteButton.apply {
            // Only the Edit action shows the delete button; Add and EditDefault hide it.
            visibility = when (editorArgs.action) {
                BallColorEditorAction.Edit -> View.VISIBLE
                else -> View.GONE
            }
            setOnClickListener { dismiss() }
        }

        // Built once from the arguments, this serves both as the picker's starting color and as
        // the baseline that Save compares against.
        val cyclerColor = CustomColor(
            from = editorArgs.start..editorArgs.end,
            position = editorArgs.position,
        )

        binding.composeColor.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // onSave and onChange both write into pickedColor, so Save reads whatever the
                // picker reported last, whether the change came from dragging or from the picker's
                // own save.
                GradientColorPickerDialog(
                    modifier = Modifier.fillMaxSize(),
                    onSave = {
                        pickedColor.value = it
                    },
                    onDismiss = {},
                    onChange = {
                        pickedColor.value = it
                    },
                    initialColor = cyclerColor,
                    saveLabel = "",
                )
            }
        }

        // Closes the sheet without sending the picked color.
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.saveButton.setOnClickListener {
            // The != check uses CustomColor's equals, so a color equal to the starting one is not
            // sent; the sheet is dismissed in both cases.
            if (pickedColor.value != cyclerColor) {
                viewModel.updateBallColor(pickedColor.value)
            }
            dismiss()
        }
    }
}
