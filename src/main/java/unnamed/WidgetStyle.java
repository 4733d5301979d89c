package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A widget's style: the values its editor features store, by key. Stored values may come back
 * from JSON as other number types, so reads convert them to the class asked for.
 */
public class WidgetStyle {
    /**
     * This is the map given to the constructor, not a copy, so put changes the caller's map.
     */
    public final Map<String, Object> values;

    public WidgetStyle() {
        this(new HashMap<>());
    }

    public WidgetStyle(Map<String, Object> values) {
        this.values = values;
    }

    public Object getVal(Object def, Class<?> cls, String key) {
        Object value = values.get(key);
        if (value == null) {
            return def;
        }
        // JSON numbers may come back as Double. intValue and longValue drop any fraction, so 12.7
        // read as Integer gives 12.
        if (value instanceof Number) {
            Number number = (Number) value;
            if (cls == Integer.class || cls == int.class) {
                return number.intValue();
            } else if (cls == Long.class || cls == long.class) {
                return number.longValue();
            } else if (cls == Float.class || cls == float.class) {
                return number.floatValue();
            } else if (cls == Double.class || cls == double.class) {
                return number.doubleValue();
            }
        }
        // Any stored value, number or not, is turned into its text when String is asked for.
        if (cls == String.class) {
            return String.valueOf(value);
        }
        return cls.isInstance(value) || cls.isPrimitive() ? value : def;
    }

    public void put(Object value, String key) {
        values.put(key, value);
    }
}
