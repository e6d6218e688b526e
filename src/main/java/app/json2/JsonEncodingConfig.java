/*
 * Builds the encoder tables handed to JSON encoding: object encoders by class, scalar encoders for
 * String, Boolean and Date, and a fallback that rejects unknown types. Registering a class in one
 * table removes it from the other, so each class maps to at most one kind of encoder.
 */
package app.json2;

import java.util.Date;
import java.util.HashMap;

import config.EncoderConfig;
import encoding.ObjectEncoder;

public final class JsonEncodingConfig implements EncoderConfig {

    public static final UnsupportedTypeEncoder objectEncoder = new UnsupportedTypeEncoder();
    public static final ScalarValueEncoder stringEncoder = new ScalarValueEncoder(0);
    public static final ScalarValueEncoder booleanEncoder = new ScalarValueEncoder(1);
    public static final DateEncoder dateEncoder = new DateEncoder();
    public final HashMap encoders;
    public final UnsupportedTypeEncoder fallbackEncoder;
    public boolean ignoreNullValues = false;
    public final HashMap valueEncoders;

    public JsonEncodingConfig() {
        HashMap<Class, Object> objectEncoderMap = new HashMap<>();
        this.encoders = objectEncoderMap;
        HashMap<Class, Object> valueEncoderMap = new HashMap<>();
        this.valueEncoders = valueEncoderMap;
        this.fallbackEncoder = objectEncoder;
        valueEncoderMap.put(String.class, stringEncoder);
        // Removing the class from the object table after each put keeps the two maps disjoint, the
        // same rule registerEncoder applies.
        objectEncoderMap.remove(String.class);
        valueEncoderMap.put(Boolean.class, booleanEncoder);
        objectEncoderMap.remove(Boolean.class);
        valueEncoderMap.put(Date.class, dateEncoder);
        objectEncoderMap.remove(Date.class);
    }

    /**
     * Replaces any earlier object encoder for the class and drops any scalar encoder for it, so
     * registering String here overrides the built-in string handling. It returns this so calls can
     * be chained.
     */
    public final EncoderConfig registerEncoder(Class clazz, ObjectEncoder objectEncoder) {
        this.encoders.put(clazz, objectEncoder);
        this.valueEncoders.remove(clazz);
        return this;
    }
}
