/*
 * Offers three call-order choices in a dialog and stores the one picked in the activity-scoped
 * SettingsViewModel. All of the work happens in onCreateDialog: it inflates the layout, checks and
 * binds the three options, and gives each option a handler that sets callOrder and closes the
 * dialog. It then builds the dialog around the binding's root.
 */
package net.fenrero.bingocaller.views.settings

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import cb.DialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import i9.CallOrderDialogBinding
import ic.ViewUtils
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.widgets.SimplePreference
import ui.SettingsViewModel

@AndroidEntryPoint
class CallOrderDialog() : DialogFragment() {

    /**
     * Shared with the host activity, so the stored order is visible to anything else using that
     * activity's view model.
     */
    private val viewModel: SettingsViewModel by activityViewModels()

    private lateinit var binding: CallOrderDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.call_order_dialog, null, false)
        // Look up the required views, failing with the ID of the first one missing
        var id = R.id.call_order_asc
        val ascBtn = ViewUtils.findChildViewById(view, id) as SimplePreference?
        if (ascBtn != null) {
            id = R.id.call_order_desc
            val descBtn = ViewUtils.findChildViewById(view, id) as SimplePreference?
            if (descBtn != null) {
                id = R.id.call_order_random
                val rnBtn = ViewUtils.findChildViewById(view, id) as SimplePreference?
                if (rnBtn != null) {
                    // All three options are required and all are kept; if one is missing, the
                    // exception below names its ID.
                    binding = CallOrderDialogBinding(view as LinearLayout, ascBtn, descBtn, rnBtn)

                    // Each handler stores its order before dismissing; dismissAllowingStateLoss
                    // lets the dismissal proceed even after the fragment's state has been saved.
                    rnBtn.confirmClickListener = {
                        viewModel.callOrder.set(CallOrder.RANDOM)
                        dismissAllowingStateLoss()
                    }
                    ascBtn.confirmClickListener = {
                        viewModel.callOrder.set(CallOrder.ASC)
                        dismissAllowingStateLoss()
                    }
                    descBtn.confirmClickListener = {
                        viewModel.callOrder.set(CallOrder.DESC)
                        dismissAllowingStateLoss()
                    }

                    // The dialog built here wraps the binding's root, and the fragment shows this
                    // dialog without using onCreateView.
                    return DialogBuilder(requireContext(), 0).apply {
                        setView(binding.root)
                        setTitle(R.string.pref_call_order_title)
                    }.create()
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
