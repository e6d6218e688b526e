package app.base.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.fenrero.bingocaller.views.controller.QuickActionsFragment

private suspend inline fun collectWhenStarted(fragment: QuickActionsFragment) {
    // Collection starts at each STARTED and is cancelled when the view lifecycle drops below it.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectUi(fragment)
    }
}
