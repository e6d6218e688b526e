/*
 * Shows a bottom sheet for sharing a game. It builds a join URL from the gameId navigation
 * argument and renders that URL as a QR code tinted with the theme's primary text colour. The code
 * and the URL appear on two buttons, and tapping either one copies its text to the clipboard. The
 * dialog opens fully expanded.
 */
package net.fenrero.bingocaller.views.client

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.getSystemService
import androidx.navigation.fragment.navArgs
import client.GameInfoFragmentArgs
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.createQrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.color.MaterialColors
import dagger.hilt.android.AndroidEntryPoint
import databinding.GameInfoBinding

@AndroidEntryPoint
class GameInfoFragment : BottomSheetDialogFragment() {

    private val navArgs by navArgs<GameInfoFragmentArgs>()
    private lateinit var _binding: GameInfoBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bar = (dialog as BottomSheetDialog).behavior
        // With skipCollapsed set and the state EXPANDED, the sheet opens at full height, and
        // dragging it down dismisses it instead of stopping at the peek height.
        bar.skipCollapsed = true
        bar.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root for the framework to attach.
        _binding = GameInfoBinding.inflate(inflater, container, false)
        // This single string feeds the QR code, the URL button's label and its copy action.
        val link = "https://join.games.example/${navArgs.gameId}"
        _binding.qrCode.setImageDrawable(
             QrCodeDrawable(
                 QrData.Url(link),
                 createQrVectorOptions {
                     colors {
                         // Only the dark modules are coloured, and the colour falls back to black
                         // when the theme attribute cannot be resolved.
                         dark = QrVectorColor.Solid(
                             MaterialColors.getColor(requireContext(), android.R.attr.textColorPrimary, Color.BLACK)
                         )
                     }
                 }
             )
        )
        _binding.codeButton.text = navArgs.gameId
        _binding.urlButton.text = link
        fun View.copyToClipBoard(text: String) {
            // If no clipboard service is returned, the copy does nothing. The copied text is also
            // used as the clip's label.
            context.getSystemService<ClipboardManager>()?.run {
                setPrimaryClip(ClipData.newPlainText(text, text))
            }
        }
        _binding.codeButton.setOnClickListener { it.copyToClipBoard(navArgs.gameId) }
        _binding.urlButton.setOnClickListener { it.copyToClipBoard(link) }
        return _binding.root
    }
}
