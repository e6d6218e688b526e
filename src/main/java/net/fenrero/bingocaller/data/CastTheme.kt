/*
 * Pairs a background color int with a BallColors scheme as one serializable value.
 */
package net.fenrero.bingocaller.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CastTheme(
    val bgColor: Int,
    val ballColors: BallColors
) {

}
