/*
 * Shows a bottom sheet for sending feedback to the destination given in the navigation arguments,
 * with a category dropdown, message fields and an optional support bundle. onCreateDialog
 * configures the sheet and onCreateView inflates the binding. onViewCreated then fills and
 * prefills the dropdown and wires the buttons to the FeedbackViewModel held by the parent
 * fragment. The view model's uiState drives a loading indicator and disables sending while it
 * reports loading. The companion's buildFeedbackIntent builds an email intent for this dialog and
 * creates the support bundle on the IO dispatcher when asked.
 */
package net.fenrero.bingocaller.views.settings

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.databinding.FeedbackDialogBinding
import ui.FeedbackState
import ui.FeedbackViewModel
import ui.labelRes

@AndroidEntryPoint
class FeedbackDialog : BottomSheetDialogFragment() {

    /**
     * Scoped to the parent fragment, so the view model is shared with that fragment rather than
     * owned by this sheet.
     */
    val viewModel: FeedbackViewModel by viewModels(::requireParentFragment)

    val viewModelDelegate: FeedbackState by navArgs()

    lateinit var _binding: FeedbackDialogBinding

    /**
     * Maps each shown label string back to its category; it is filled in onViewCreated and read
     * when Send is tapped.
     */
    var categoryMap: Map<String, SupportCategory> = emptyMap()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).run {
                // Make dialog take as much space as needed to fit contents on initial display
                behavior.isFitToContents = true
                // Starts expanded so the sheet does not first appear collapsed at peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                dismissWithAnimation = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FeedbackDialogBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keyed by the localized label; associateBy keeps the last entry, so two categories
        // sharing a label would leave only the later one selectable.
        categoryMap = SupportCategory.entries
            // Don't show the Unspecified option
            .filter { it != SupportCategory.Unspecified }
            .associateBy {
                getString(it.labelRes())
            }

        with(_binding) {
            category.setSimpleItems(categoryMap.keys.toTypedArray())
            // Unspecified has no dropdown entry, so it leaves the field empty; passing false to
            // setText stops the dropdown from filtering its list to the prefilled text.
            if (viewModelDelegate.category != SupportCategory.Unspecified) {
                viewModelDelegate.category.labelRes().run(::getString).let {
                    category.setText(it, false)
                }
            }
            // The email field is shown only for the Cloud destination.
            emailField.isGone = viewModelDelegate.destination != FeedbackDestination.Cloud
            header.text = getString(
                when (viewModelDelegate.destination) {
                    FeedbackDestination.Cloud -> R.string.pref_support_send_feedback
                    FeedbackDestination.Email -> R.string.pref_support_email
                }
            )
            // Text that matches no label, such as an empty field, is sent as Unspecified.
            sendButton.setOnClickListener {
                viewModel.send(
                    categoryMap[category.text.toString()] ?: SupportCategory.Unspecified,
                    email.text.toString(),
                    message.text.toString(),
                    includeSupportBundle.isChecked
                )
            }
            cancelButton.setOnClickListener { dismiss() }
        }
        // Collection runs in the view lifecycle scope and stops when the view is destroyed; while
        // state.loading is true the indicator shows and Send stays disabled, blocking a second
        // send.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                _binding.loadingIndicator.isVisible = state.loading
                _binding.sendButton.isEnabled = !state.loading
            }
        }
    }

    companion object {
        suspend fun FeedbackDialog.buildFeedbackIntent(selectedCategory: SupportCategory, feedback: String, includeSupportBundle: Boolean) =
            run {
                val feedbackAddress = resources.getString(R.string.feedback_email)
                // For example, a subject string of Feedback and a keyName of bug give "Feedback
                // (bug)".
                val feedbackSubject = "${resources.getString(R.string.feedback_subject)} (${selectedCategory.keyName})"
                val selectorIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))

                val context = requireContext()

                // Runs on Dispatchers.IO so the calling coroutine's dispatcher is not blocked;
                // with includeSupportBundle false no bundle is made and no attachment is added.
                val supportBundle: Uri? = if (includeSupportBundle) {
                    withContext(Dispatchers.IO) {
                        viewModel.createSupportBundle(context)
                    }
                } else null

                Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackAddress))
                    putExtra(Intent.EXTRA_SUBJECT, feedbackSubject)
                    putExtra(Intent.EXTRA_TEXT, feedback)

                    supportBundle?.let {
                        // The read-permission flag lets the receiving app open the attached URI
                        // and is only added when an attachment exists.
                        putExtra(Intent.EXTRA_STREAM, it)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                    // The mailto SENDTO selector limits the offered apps to those handling mailto,
                    // while the ACTION_SEND extras are still delivered to the chosen one.
                    selector = selectorIntent
                }
            }
    }
}
