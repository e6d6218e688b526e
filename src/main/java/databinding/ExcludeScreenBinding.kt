package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.upscoot.bingoutils.BingoCardView
import net.fenrero.bingocaller.R

/**
 * Views of the exclude screen (exclude_screen): the range chips, even, odd and reset chips, the
 * card of balls to exclude and the toolbar. [bind] is the function ExcludeScreenBinder.java
 * refers to (that file is its decompiled form, kept out).
 */
class ExcludeScreenBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val appMain: NestedScrollView,
    @JvmField val arcStartMain: View,
    @JvmField val range0: Chip,
    @JvmField val range1: Chip,
    @JvmField val range2: Chip,
    @JvmField val range3: Chip,
    @JvmField val range4: Chip,
    @JvmField val range5: Chip,
    @JvmField val selectEven: Chip,
    @JvmField val selectOdd: Chip,
    @JvmField val resetExcludeCards: Chip,
    @JvmField val toExclude: BingoCardView,
    @JvmField val excludeCardsToolbar: MaterialToolbar,
    @JvmField val toolbarShadow: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Binds the screen's views; a missing one throws with its name (appbar, ranges, win_formats and its card are only checked). */
        @JvmStatic
        fun bind(view: View): ExcludeScreenBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            find<AppBarLayout>(R.id.appbar)
            val appMain = find<NestedScrollView>(R.id.app_main)
            val arcStartMain = find<View>(R.id.arc_start_main)
            val ranges = listOf(R.id.range_0, R.id.range_1, R.id.range_2, R.id.range_3, R.id.range_4, R.id.range_5).map { find<Chip>(it) }
            find<ChipGroup>(R.id.ranges)
            val even = find<Chip>(R.id.select_even)
            val odd = find<Chip>(R.id.select_odd)
            val reset = find<Chip>(R.id.reset_exclude_cards)
            val toExclude = find<BingoCardView>(R.id.toExclude)
            find<TextView>(R.id.win_formats)
            find<MaterialCardView>(R.id.win_formats_card)
            return ExcludeScreenBinding(
                view as ConstraintLayout, appMain, arcStartMain, ranges[0], ranges[1], ranges[2], ranges[3], ranges[4], ranges[5],
                even, odd, reset, toExclude, find(R.id.exclude_cards_toolbar), find(R.id.toolbar_shadow),
            )
        }
    }
}
