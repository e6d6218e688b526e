/*
 * Keeps the merged layout's views, with the PatternDisplay as root. The four properties after
 * getRoot are second names that read the same fields.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.upscoot.bingoutils.BingoCardView
import net.fenrero.bingocaller.widgets.PatternDisplay

/**
 * View binding of the pattern_display layout merged into PatternDisplay. The home screen names
 * its views patternCard, patternName, patternDescription and patternDetails.
 */
class PatternDisplayBinding(
    @JvmField val root: PatternDisplay,
    @JvmField val pattern: BingoCardView,
    @JvmField val description: TextView?,
    @JvmField val name: TextView?,
    @JvmField val summary: TextView?,
) : ViewBinding {
    override fun getRoot(): View = root

    /**
     * Only the card is non-null; the three text names can return null, so callers must check each
     * one before use.
     */
    val patternCard: BingoCardView get() = pattern
    val patternName: TextView? get() = name
    val patternDescription: TextView? get() = description
    val patternDetails: TextView? get() = summary
}
