/*
 * Makes smooth scrolling in a horizontal list stop with the target item aligned to the list's end
 * edge rather than its start.
 */
package recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/** The recent balls row's smooth scroller (kind 2): it brings the target ball in at the row's end. */
class BallSmoothScroller(private val layoutManager: LinearLayoutManager, context: Context, private val kind: Int) :
    LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int = SNAP_TO_END
}
