/*
 * Streams values as JSON through an Android JsonWriter. writeValue picks a branch from the runtime
 * type: null, numbers, Base64 byte arrays, arrays, collections, string-keyed maps, registered
 * object encoders, registered scalar encoders and enums. It recurses into elements and entries.
 * writeField writes a property name and then the value, and drops null fields entirely when
 * skipNulls is set. Registered encoders call back into this same instance through the field and
 * text methods, so nested output goes to the one shared writer, inside the object that writeValue
 * opened.
 */
package app.json2;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import encoding.FieldDescriptor;
import encoding.FieldEncoderContext;
import encoding.ObjectEncoder;
import encoding.ScalarEncoder;
import encoding.TextValueEncoder;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonDataEncoder implements FieldEncoderContext, TextValueEncoder {
    public final boolean active;
    public final JsonWriter jsonWriter;
    /**
     * Keyed by exact runtime class. An object encoder writes named fields into a JSON object that
     * writeValue opens before the call and closes after it.
     */
    public final HashMap objectEncoders;
    public final UnsupportedTypeEncoder fallbackEncoder;
    /**
     * Also keyed by exact class. A scalar encoder writes one bare value, with no surrounding
     * object.
     */
    public final HashMap valueEncoders;
    /**
     * When true, writeField omits both the name and the value of a null field; when false it
     * writes the name followed by JSON null.
     */
    public final boolean skipNulls;

    public JsonDataEncoder(Writer writer, HashMap objectEncoders, HashMap valueEncoders, UnsupportedTypeEncoder objectEncoder, boolean skipNulls) {
        active = true;
        jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        fallbackEncoder = objectEncoder;
        this.skipNulls = skipNulls;
    }

    @Override // encoding.FieldEncoderContext
    public final FieldEncoderContext encodeBoolean(FieldDescriptor field, boolean value) throws IOException {
        // The name must be written before the value, because JsonWriter requires a property name
        // before each value inside an object.
        String name = field.name;
        checkActive();
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override // encoding.FieldEncoderContext
    public final FieldEncoderContext encodeLong(FieldDescriptor field, long value) throws IOException {
        String name = field.name;
        checkActive();
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override // encoding.FieldEncoderContext
    public final FieldEncoderContext encodeInt(FieldDescriptor field, int value) throws IOException {
        String name = field.name;
        checkActive();
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override // encoding.FieldEncoderContext
    public final FieldEncoderContext encodeDouble(FieldDescriptor field, double value) throws IOException {
        String name = field.name;
        checkActive();
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override // encoding.TextValueEncoder
    public final TextValueEncoder encodeString(String value) throws IOException {
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override // encoding.TextValueEncoder
    public final TextValueEncoder encodeBool(boolean value) throws IOException {
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override // encoding.FieldEncoderContext
    public final FieldEncoderContext encodeObject(FieldDescriptor field, Object obj) throws IOException {
        // Goes through writeField so that null handling and skipNulls apply to object-valued
        // fields as well.
        writeField(obj, field.name);
        return this;
    }

    /**
     * The order of the checks matters. Number comes before the containers, and arrays come before
     * Collection and Map. The exact-class encoder tables are consulted only after all container
     * branches, so an object that is a Collection or Map always gets the container encoding.
     */
    public final JsonDataEncoder writeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                // A byte array becomes one Base64 string rather than a JSON array of numbers.
                String base64Encode = Base64.encodeToString(bytes, 2);
                checkActive();
                jsonWriter.value(base64Encode);
                return this;
            }
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                for (int item : (int[]) obj) {
                    jsonWriter.value(item);
                }
            } else if (obj instanceof long[]) {
                for (long item : (long[]) obj) {
                    checkActive();
                    jsonWriter.value(item);
                }
            } else if (obj instanceof double[]) {
                for (double item : (double[]) obj) {
                    jsonWriter.value(item);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean item : (boolean[]) obj) {
                    jsonWriter.value(item);
                }
            } else if (obj instanceof Number[]) {
                // Boxed number arrays recurse through writeValue, so null elements come out as
                // JSON null.
                for (Number number : (Number[]) obj) {
                    writeValue(number);
                }
            } else {
                // Any other object array, including nested arrays, recurses element by element.
                for (Object item : (Object[]) obj) {
                    writeValue(item);
                }
            }
            jsonWriter.endArray();
            return this;
        } else if (obj instanceof Collection) {
            jsonWriter.beginArray();
            Iterator it = ((Collection) obj).iterator();
            while (it.hasNext()) {
                writeValue(it.next());
            }
            jsonWriter.endArray();
            return this;
        } else if (obj instanceof Map) {
            jsonWriter.beginObject();
            // Keys must be Strings. A non-String key makes the cast fail, and that failure is
            // rethrown as an EncodingException naming the key and its class.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    writeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        } else {
            Class cls = obj.getClass();
            // The lookup matches the exact class only, so a subclass of a registered type finds
            // nothing here and falls through to the later branches.
            ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(cls);
            if (objectEncoder != null) {
                jsonWriter.beginObject();
                objectEncoder.encode(obj, this);
                jsonWriter.endObject();
                return this;
            }
            Class<?> valueClass = obj.getClass();
            ScalarEncoder scalarEncoder = (ScalarEncoder) valueEncoders.get(valueClass);
            if (scalarEncoder != null) {
                scalarEncoder.encode(obj, this);
                return this;
            } else if (obj instanceof Enum) {
                // Enums that implement ProtoEnum are written as their number; other enums are
                // written as their constant name, e.g. a constant RED becomes "RED".
                if (obj instanceof ProtoEnum) {
                    int number = ((ProtoEnum) obj).getNumber();
                    checkActive();
                    jsonWriter.value(number);
                } else {
                    String name = ((Enum) obj).name();
                    checkActive();
                    jsonWriter.value(name);
                }
                return this;
            } else {
                jsonWriter.beginObject();
                // When no encoder matches, the fallback is invoked; the one JsonEncodingConfig
                // supplies throws an EncodingException naming the type.
                fallbackEncoder.encode(obj, this);
                throw null;
            }
        }
    }

    public final JsonDataEncoder writeField(Object obj, String str) throws IOException {
        // With skipNulls a null value writes nothing, not even the name; otherwise the name is
        // always written and a null becomes JSON null.
        if (skipNulls) {
            if (obj != null) {
                checkActive();
                jsonWriter.name(str);
                writeValue(obj);
            }
            return this;
        }
        checkActive();
        jsonWriter.name(str);
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        writeValue(obj);
        return this;
    }

    /**
     * Writes are preceded by this check, which throws IllegalStateException when active is false.
     */
    public final void checkActive() {
        if (!active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
