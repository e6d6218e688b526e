package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton

/** View binding of remove_ads (the remove-ads screen). */
class RemoveAdsBinding(
    @JvmField val root: LinearLayout,
    @JvmField val purchaseButton: MaterialButton,
    @JvmField val purchaseStatus: TextView,
)
