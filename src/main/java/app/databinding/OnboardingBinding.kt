/*
 * Gives typed access to the onboarding layout's root and its five toggle buttons, all looked up
 * once when bind runs; getRoot returns the view bind received.
 */
package app.databinding

import android.view.View
import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding
import net.fenrero.bingocaller.R

/** View binding of the onboarding type screen's layout. */
class OnboardingBinding(
    private val root: View,
    @JvmField val debugData: CompoundButton,
    @JvmField val autoMode: CompoundButton,
    @JvmField val ballCount75: CompoundButton,
    @JvmField val ballCount80: CompoundButton,
    @JvmField val ballCount90: CompoundButton,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * A missing id fails the constructor's non-null parameter check, and a view that is not a
         * CompoundButton fails its cast.
         */
        fun bind(root: View) = OnboardingBinding(
            root, root.findViewById(R.id.debugData), root.findViewById(R.id.autoMode),
            root.findViewById(R.id.ballCount75), root.findViewById(R.id.ballCount80), root.findViewById(R.id.ballCount90),
        )
    }
}
