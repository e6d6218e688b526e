/*
 * Contract for writing bare boolean and string values, with each call returning an encoder for
 * chaining.
 */
package encoding;

import java.io.IOException;

public interface TextValueEncoder {
    TextValueEncoder encodeBool(boolean value) throws IOException;

    TextValueEncoder encodeString(String value) throws IOException;
}
