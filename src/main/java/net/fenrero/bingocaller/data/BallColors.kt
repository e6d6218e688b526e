/*
 * Maps bingo ball numbers to ARGB color ints. A BallColors value pairs a fallback color with an
 * ordered list of CustomColor ranges; getColor searches those ranges, and getColorInts lists the
 * distinct colors. The companion holds preset range lists covering 1–75, 1–80, 1–30 and 1–90, plus
 * the red used as defaultColor's default.
 */
package net.fenrero.bingocaller.data

import android.graphics.Color
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BallColors(
    val defaultColor: Int = DEFAULT_RED,
    val customColors: List<CustomColor> = emptyList()
) {
    /**
     * The first range containing the number wins, so overlapping ranges resolve by list order.
     * With bingoCallerDefault, 16 falls in 16..30 and gets that entry's color, while 0 or 76 match
     * no range and return defaultColor.
     */
    fun getColor(number: Int): Int {
        val customColor = customColors.firstOrNull { number in it.range }
        return customColor?.color ?: defaultColor
    }

    // Distinct colors in order, with the default color last
    fun getColorInts(): List<Int> = customColors.map { it.color }.toSet().plus(defaultColor).toList()

    companion object {
        // @JvmField exposes these presets to Java callers as static fields, without getters.
        @JvmField
        val bingoCallerDefault = listOf(
            CustomColor((1..15), Color.argb(255, 244, 67, 54)),
            CustomColor((16..30), Color.argb(255, 255, 152, 0)),
            CustomColor((31..45), Color.argb(255, 76, 175, 80)),
            CustomColor((46..60), Color.argb(255, 156, 39, 176)),
            CustomColor((61..75), Color.argb(255, 33, 150, 243))
        )

        @JvmField
        val default80Colors = listOf(
            CustomColor((1..20), Color.argb(255, 244, 67, 54)),
            CustomColor((21..40), Color.argb(255, 33, 150, 243)),
            CustomColor((41..60), Color.argb(255, 76, 175, 80)),
            CustomColor((61..80), Color.argb(255, 156, 39, 176))
        )

        @JvmField
        val default30Colors = listOf(
            CustomColor((1..10), Color.argb(255, 244, 67, 54)),
            CustomColor((11..20), Color.argb(255, 76, 175, 80)),
            CustomColor((21..30), Color.argb(255, 33, 150, 243))
        )

        // The ranges are contiguous from 1 to 90, but the first spans nine numbers and the last
        // eleven.
        private val default90Colors = listOf(
            CustomColor((1..9), Color.argb(255, 244, 67, 54)),
            CustomColor((10..19), Color.argb(255, 255, 152, 0)),
            CustomColor((20..29), Color.argb(255, 76, 175, 80)),
            CustomColor((30..39), Color.argb(255, 156, 39, 176)),
            CustomColor((40..49), Color.argb(255, 33, 150, 243)),
            CustomColor((50..59), Color.argb(255, 252, 87, 255)),
            CustomColor((60..69), Color.argb(255, 201, 181, 0)),
            CustomColor((70..79), Color.argb(255, 0, 199, 139)),
            CustomColor((80..90), Color.argb(255, 0, 32, 148)),
        )

        private val builtInThemes = listOf(bingoCallerDefault)

        @JvmField
        val DEFAULT_RED = Color.argb(255, 244, 67, 54)

    }
}
