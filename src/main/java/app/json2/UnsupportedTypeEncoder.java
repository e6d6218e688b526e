/*
 * Fallback object encoder that writes nothing and always throws an EncodingException naming the
 * value's canonical class name.
 */
package app.json2;

import com.google.firebase.encoders.EncodingException;

import encoding.ObjectEncoder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {

    @Override
    public final void encode(Object value, Object context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
