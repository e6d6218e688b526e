/*
 * Gives one ARGB color int to an inclusive number range, and serializes the range through
 * IntRangeSerializer.
 */
package net.fenrero.bingocaller.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serialization.IntRangeSerializer

@Keep
@Serializable
data class CustomColor(
    @Serializable(with = IntRangeSerializer::class)
    val range: IntRange,
    val color: Int,
)
