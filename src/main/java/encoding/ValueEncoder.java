/*
 * Contract for writing typed values under a FieldDescriptor. Every method returns an encoder so
 * calls can be chained, and any write may throw IOException.
 */
package encoding;

import java.io.IOException;

public interface ValueEncoder {
    ValueEncoder encodeBoolean(FieldDescriptor field, boolean value) throws IOException;

    ValueEncoder encodeDouble(FieldDescriptor field, double value) throws IOException;

    ValueEncoder encodeInt(FieldDescriptor field, int value) throws IOException;

    ValueEncoder encodeLong(FieldDescriptor field, long value) throws IOException;

    ValueEncoder encodeObject(FieldDescriptor field, Object value) throws IOException;
}
