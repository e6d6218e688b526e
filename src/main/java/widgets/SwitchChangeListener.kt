package widgets

import androidx.viewbinding.ViewBinding
import databinding.HomeBinding
import net.fenrero.bingocaller.views.controller.HomeFragment

/**
 * What a fragment's view binding does when its view is destroyed, by kind: 4, the home screen's,
 * lets the recent balls row go of its adapter.
 */
class SwitchChangeListener(private val fragment: HomeFragment, private val kind: Int) : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {
        if (kind == 4) (binding as HomeBinding).recentBallsList.adapter = null
    }
}
