package app.base.fragment

import net.fenrero.bingocaller.views.controller.HomeFragment
import t4.p
import w4.O_2

const val HintHide = 2

const val HintShow = 3

internal class HomeHintCoroutine(
    private val fragment: HomeFragment,
    private val delayMs: Long
) {
    /**
     * Shows the hint, then after the wait hides it again only when the toggle state reads false.
     */
    suspend fun run() {
        fragment.binding.hintView.setState(HintShow)
        p.d(p.q(delayMs))
        // Hide the hint again unless the toggle state is set
        if (!((fragment.viewModel.hintToggle.state as O_2).j() as Boolean)) {
            fragment.binding.hintView.setState(HintHide)
        }
    }
}
