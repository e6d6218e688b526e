/*
 * Holds the exclude screen's views as public fields, filled once from the constructor in
 * declaration order; getRoot returns the ConstraintLayout root. The six range chips are separate
 * fields, range0 to range5. Many arguments share a type (nine Chips, two plain Views), so
 * arguments out of order still compile and wire the wrong chip or view.
 */
package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.upscoot.bingoutils.BingoCardView

/**
 * Views of the exclude screen (exclude_screen): the range chips, even, odd and reset chips, the
 * card of balls to exclude and the toolbar. ExcludeScreenBinder.BINDER binds them.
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
}
