/*
 * Finds the purchase button and the status text under the given root and wraps them, together with
 * the root cast to LinearLayout, in a RemoveAdsBinding.
 */
package purchasing

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import android.widget.TextView
import databinding.RemoveAdsBinding
import net.fenrero.bingocaller.R

/** Binds the remove_ads layout to [RemoveAdsBinding]; throws naming the first missing view. */
object RemoveAdsBinder : (View) -> RemoveAdsBinding {
    override fun invoke(view: View): RemoveAdsBinding {
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.purchase_button)
        val status = ViewBindings.findChildViewById<TextView>(view, R.id.purchase_status)
        // Worked out before the null check: if both views are missing, the message names
        // purchase_button, the first one looked up.
        val missing = if (button == null) R.id.purchase_button else R.id.purchase_status
        if (button == null || status == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missing))
        }
        return RemoveAdsBinding(view as LinearLayout, button, status)
    }
}
