/*
 * Reacts to inserts in the recent balls adapter by smooth-scrolling the home screen's list to its
 * last item.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView
import net.fenrero.bingocaller.views.controller.HomeFragment

/**
 * Watches the home screen's recent balls (kind 1): when balls are added, the row scrolls to the
 * newest one, at its end.
 */
class RecentBallsObserver(private val fragment: HomeFragment, private val kind: Int) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // An insert can land after the home view is gone: nothing to scroll then.
        if (fragment.view == null) return
        val list = fragment.binding.recentBallsList
        // Uses the adapter's full count rather than positionStart, so any insert scrolls to the
        // last ball. With 5 items it scrolls to position 4; with none it does nothing.
        val count = list.adapter?.itemCount ?: 0
        if (count > 0) list.smoothScrollToPosition(count - 1)
    }
}
