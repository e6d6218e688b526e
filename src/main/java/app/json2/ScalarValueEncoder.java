/*
 * Writes a String or a Boolean as a bare JSON value through a TextValueEncoder; the kind fixed at
 * construction decides which.
 */
package app.json2;

import java.io.IOException;

import encoding.ScalarEncoder;
import encoding.TextValueEncoder;

public final class ScalarValueEncoder implements ScalarEncoder {

    // 0 encodes strings, any other kind encodes booleans
    public final int kind;

    public ScalarValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The value must match the kind: kind 0 with a non-String value, or any other kind with a
        // non-Boolean value, fails the cast with a ClassCastException.
        switch (kind) {
            case 0:
                ((TextValueEncoder) context).encodeString((String) value);
                return;
            default:
                ((TextValueEncoder) context).encodeBool(((Boolean) value));
                return;
        }
    }
}
