/*
 * Shows a bottom sheet with a link to an external store page and an optional dismissible card.
 * onCreateDialog opens the sheet fully expanded, onCreateView checks the layout and builds the
 * binding, and onViewCreated connects the views to the activity-scoped SettingsViewModel. Whether
 * the card shows depends on the ad-free state and the persisted showShopCard flag, and tapping the
 * card clears that flag.
 */
package net.fenrero.bingocaller.views.settings

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.CustomBallCountBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import ic.ViewUtils
import net.fenrero.bingocaller.R
import ua.BottomSheetDialog
import ua.BottomSheetDialogFragment
import ui.SettingsViewModel

@AndroidEntryPoint
class BingoStorePopupFragment() : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so settings written here are seen by anything else using the
     * same activity's view model.
     */
    private val viewModel: SettingsViewModel by activityViewModels()

    /**
     * Assigned only in onCreateView and read without a check in onViewCreated, so that order must
     * hold.
     */
    private lateinit var _binding: CustomBallCountBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Relies on the superclass returning a BottomSheetDialog; any other type makes this cast
        // throw.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.apply {
            isHideable = true
            // Expand all the way by default
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.dismissWithAnimation = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = layoutInflater.inflate(R.layout.store_popup, null, false)
        // Look up the required views, failing with the ID of the first one missing
        var id = R.id.drag_handle
        // The drag handle, preview container and setting card only have to exist; they are not
        // passed to the binding.
        if (ViewUtils.findChildViewById(rootView, id) as BottomSheetDragHandleView? != null) {
            id = R.id.hide_shop_card
            val hideShopCard = ViewUtils.findChildViewById(rootView, id) as MaterialCardView?
            if (hideShopCard != null) {
                id = R.id.preview_container
                if (ViewUtils.findChildViewById(rootView, id) as LinearLayout? != null) {
                    id = R.id.setting_card
                    if (ViewUtils.findChildViewById(rootView, id) as MaterialCardView? != null) {
                        id = R.id.store_button
                        val storeButton = ViewUtils.findChildViewById(rootView, id) as MaterialButton?
                        if (storeButton != null) {
                            id = R.id.store_info
                            val storeInfo = ViewUtils.findChildViewById(rootView, id) as MaterialTextView?
                            if (storeInfo != null) {
                                _binding = CustomBallCountBinding(
                                    rootView as LinearLayout,
                                    hideShopCard,
                                    storeButton,
                                    storeInfo
                                )
                                return _binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that lookup's ID, e.g.
        // R.id.store_button when the store button is missing.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.storeInfo.text = getString(R.string.bingo_store_disclaimer, viewModel.db.storeURL)

        // Click listener to hide the card and set the flag.
        _binding.hideShopCard.setOnClickListener {
            // Fades the card out over 300 ms; only when the fade ends is the card removed from
            // layout, its listener dropped and the flag saved.
            _binding.hideShopCard.animate().alpha(0f).setDuration(300L).withEndAction {
                _binding.hideShopCard.visibility = View.GONE
                _binding.hideShopCard.setOnClickListener(null)
                // Saving showShopCard = false makes the visibility check below hide the card the
                // next time the sheet opens.
                viewModel.settings.update {
                    it.copy(showShopCard = false)
                }
            }.start()
        }

        // Set visibility based on the ad-free status.
        val isAdFree = viewModel.adFree.flow.value
        // Both values are read once, not observed. Example: not ad-free with the flag true gives
        // VISIBLE; ad-free, or the flag false, gives GONE.
        val showCardFlag = viewModel.settings.flow.value.showShopCard
        _binding.hideShopCard.visibility = if (isAdFree || !showCardFlag) View.GONE else View.VISIBLE

        _binding.storeButton.setOnClickListener {
            // The URL is read at click time, so the intent carries whatever the view model holds
            // at that moment.
            val storeUrl = viewModel.db.storeURL
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(storeUrl)))
        }
    }

}
