package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * Reads JSON text into an object of a class (Gson maps the fields). Set the options, then build()
 * a reader: lenient accepts relaxed JSON (unquoted names, single quotes, comments); without
 * ignoreUnknownKeys a member the class has no field for fails; failOnNull makes a null anywhere
 * in the text fail, else a null leaves its field unset.
 */
public class JsonParser {
    /**
     * Only build() reads these options, so changing them later leaves readers already built
     * unchanged.
     */
    public boolean lenient;
    public boolean ignoreUnknownKeys;
    public boolean failOnNull;

    /** A reader with the options as set now. */
    public Json build() {
        return new Json(lenient, ignoreUnknownKeys, failOnNull);
    }

    /** Reads JSON text with fixed options. */
    public static final class Json {
        /**
         * One Gson per reader, with default settings for the field mapping.
         */
        private final Gson gson = new Gson();
        private final boolean lenient;
        private final boolean ignoreUnknownKeys;
        private final boolean failOnNull;

        Json(boolean lenient, boolean ignoreUnknownKeys, boolean failOnNull) {
            this.lenient = lenient;
            this.ignoreUnknownKeys = ignoreUnknownKeys;
            this.failOnNull = failOnNull;
        }

        /** The object the text describes; a JsonParseException or IOException if it breaks an option. */
        public <T> T fromJson(Class<T> cls, String text) throws IOException {
            JsonReader reader = new JsonReader(new StringReader(text));
            reader.setLenient(lenient);
            // Parsed into a tree first so the option checks can walk it before mapping. Empty text
            // fails here with an EOFException.
            JsonElement tree = gson.getAdapter(JsonElement.class).read(reader);
            // Trailing content, such as the second value in "{}{}", fails instead of being
            // ignored.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonParseException("Text after the JSON value");
            }
            // Checked on the whole tree, so a null nested inside arrays or objects also fails.
            if (failOnNull && hasNull(tree)) {
                throw new JsonParseException("Null value in " + text);
            }
            // Only the keys of the top-level object are checked. Nested objects and arrays are
            // not.
            if (!ignoreUnknownKeys && tree.isJsonObject()) {
                for (String key : tree.getAsJsonObject().keySet()) {
                    // Keys are matched exactly against the declared field names of cls and its
                    // superclasses, static and private fields included.
                    if (!hasField(cls, key)) {
                        throw new JsonParseException("Unknown key " + key + " for " + cls.getName());
                    }
                }
            }
            // Without failOnNull, Gson skips a null member, so its field keeps the value the class
            // gives it.
            return gson.fromJson(tree, cls);
        }

        /**
         * Depth-first, stopping at the first null. Primitives never count.
         */
        private static boolean hasNull(JsonElement element) {
            if (element.isJsonNull()) {
                return true;
            }
            if (element.isJsonArray()) {
                for (JsonElement item : element.getAsJsonArray()) {
                    if (hasNull(item)) {
                        return true;
                    }
                }
            } else if (element.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                    if (hasNull(entry.getValue())) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Walks superclasses up to Object. Interfaces are not searched.
         */
        private static boolean hasField(Class<?> cls, String name) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.getName().equals(name)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
