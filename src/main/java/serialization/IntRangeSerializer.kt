/*
 * Serializes an IntRange through the IntArray serializer and reuses its descriptor, so the encoded
 * form is a plain two-element int array.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.IntArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Encodes an IntRange as the array [first, last]. */
object IntRangeSerializer : KSerializer<IntRange> {
    private val delegate = IntArraySerializer()
    override val descriptor: SerialDescriptor = delegate.descriptor

    /**
     * An empty range such as 5..1 is written as [5, 1] and read back as the same empty range.
     */
    override fun serialize(encoder: Encoder, value: IntRange) =
        encoder.encodeSerializableValue(delegate, intArrayOf(value.first, value.last))

    override fun deserialize(decoder: Decoder): IntRange =
        decoder.decodeSerializableValue(delegate).let { it[0]..it[1] }
}
