package net.fenrero.bingocaller.data

import androidx.annotation.StringRes
import kotlinx.serialization.Serializable
import net.fenrero.bingocaller.R

/**
 * Order in which the caller draws the remaining balls; index is the value stored in
 * SettingsEntity.callOrder.
 */
@Serializable
enum class CallOrder(val index: Int, @JvmField @StringRes val labelRes: Int) {
    Random(0, R.string.call_order_random),
    Ascending(1, R.string.call_order_ascending),
    Descending(2, R.string.call_order_descending);

    companion object {
        /** The order stored under [value]; an unknown value gives Random. */
        @JvmStatic
        fun fromValue(value: Int): CallOrder = entries.firstOrNull { it.index == value } ?: Random
    }
}
