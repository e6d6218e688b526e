/*
 * Wraps the main activity's root and resolves its nav host once, so both are ready as soon as the
 * binding exists.
 */
package databinding

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import net.fenrero.bingocaller.R

/** View binding of activity_main: the CoordinatorLayout root and its nav host. */
class ActivityMainBinding(@JvmField val rootLayout: CoordinatorLayout) : ViewBinding {
    /**
     * Looked up by id when the binding is built, so the root passed in must already contain
     * nav_host_fragment.
     */
    @JvmField val navHostFragment: FragmentContainerView = rootLayout.findViewById(R.id.nav_host_fragment)

    override fun getRoot(): CoordinatorLayout = rootLayout
}
