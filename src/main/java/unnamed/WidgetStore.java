/*
 * Subclasses supply raw string storage. The long and object helpers turn values into strings on
 * the way in and parse them on the way out.
 */
package unnamed;

/**
 * A widget's own data (not its style): string values by key.
 */
public abstract class WidgetStore {
    public abstract String getString(String key, String def);

    public abstract void putString(String key, String value);

    public long getLong(String key, long def) {
        String value = getString(key, null);
        // A stored value that is not a decimal long makes Long.parseLong throw
        // NumberFormatException.
        return value == null ? def : Long.parseLong(value);
    }

    public void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }

    public void put(String key, Object value) {
        putString(key, value == null ? null : String.valueOf(value));
    }
}
