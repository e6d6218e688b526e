/*
 * kotlinx.serialization serializer for PatternIOItem with a fixed six-element descriptor.
 * serialize writes every field by index in order. deserialize accepts elements in whatever order
 * the decoder reports them, sets one bit per element and passes the mask to the item constructor,
 * which rejects incomplete input. The descriptor's element order, the child serializer list and
 * both index switches must stay aligned index for index.
 */
package app.settings;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class PatternIOItemSerializer implements GeneratedSerializer {

    /**
     * Shared instance, also passed into the descriptor and used by PatternIOItem when it reports
     * missing fields.
     */
    public static final PatternIOItemSerializer instance;
    private static final SerialDescriptor descriptor;

    public PatternIOItemSerializer() {
    }

    static {
        PatternIOItemSerializer serializerr = new PatternIOItemSerializer();
        instance = serializerr;
        // Declares six elements. The names added below are the keys used in encoded form, and
        // their order fixes indices 0 to 5 for every other method here.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("net.fenrero.bingocaller.views.settings.PatternIOItem", serializerr, 6);
        // false marks each element as required, so none may be absent when decoding.
        builder.addElement("name", false);
        builder.addElement("description", false);
        builder.addElement("states", false);
        builder.addElement("excludeBalls", false);
        builder.addElement("freeSpace", false);
        builder.addElement("patternUUID", false);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One serializer per element, by index: strings at 0, 1, 2 and 5, booleans at 3 and 4.
        StringSerializer stringSer = StringSerializer.INSTANCE;
        BooleanSerializer booleanSer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{stringSer, stringSer, stringSer, booleanSer, booleanSer, stringSer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = PatternIOItemSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        boolean loop = true;
        // Bit i is set once element i has been decoded. For example, name, states and freeSpace
        // give 1 | 4 | 16 = 21, and the constructor rejects that because it is not 63.
        int overallBitmask = 0;
        boolean excludeBalls = false;
        boolean freeSpace = false;
        String name = null;
        String description = null;
        String states = null;
        String patternUUID = null;
        while (loop) {
            // -1 is the decoder's signal that no elements remain; any index other than -1 through
            // 5 is rejected as unknown.
            int index = beginStructure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    loop = false;
                    break;
                case 0:
                    // If an element appears twice, the later value overwrites the earlier one and
                    // the bit is simply set again.
                    name = beginStructure.decodeStringElement(descriptor, 0);
                    overallBitmask |= 1;
                    break;
                case 1:
                    description = beginStructure.decodeStringElement(descriptor, 1);
                    overallBitmask |= 2;
                    break;
                case 2:
                    states = beginStructure.decodeStringElement(descriptor, 2);
                    overallBitmask |= 4;
                    break;
                case 3:
                    excludeBalls = beginStructure.decodeBooleanElement(descriptor, 3);
                    overallBitmask |= 8;
                    break;
                case 4:
                    freeSpace = beginStructure.decodeBooleanElement(descriptor, 4);
                    overallBitmask |= 16;
                    break;
                case 5:
                    patternUUID = beginStructure.decodeStringElement(descriptor, 5);
                    overallBitmask |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed only after the loop ends normally; an unknown index or a decoder
        // error leaves it open.
        beginStructure.endStructure(descriptor);
        // The mask goes in first so the constructor can check completeness before storing any
        // field.
        return new PatternIOItem(overallBitmask, name, description, states, excludeBalls, freeSpace, patternUUID);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PatternIOItem value = (PatternIOItem) obj;
        // A null value is rejected, with the parameter named, before anything is written.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = PatternIOItemSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // Every element is always written, in index order, matching the descriptor where all six
        // are required.
        beginStructure.encodeStringElement(descriptor, 0, value.name);
        beginStructure.encodeStringElement(descriptor, 1, value.description);
        beginStructure.encodeStringElement(descriptor, 2, value.states);
        beginStructure.encodeBooleanElement(descriptor, 3, value.excludeBalls);
        beginStructure.encodeBooleanElement(descriptor, 4, value.freeSpace);
        beginStructure.encodeStringElement(descriptor, 5, value.patternUUID);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // PatternIOItem has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
