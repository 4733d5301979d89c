/*
 * Immutable record of one setting: its key and string value, a long timestamp, an int count and an
 * enabled flag.
 */
package unnamed;

public final class SettingEntry {

    public final String key;
    public final String value;
    public final long timestamp;
    public final int count;
    public final boolean enabled;

    public SettingEntry(String key, String value, long timestamp, int count, boolean enabled) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
        this.count = count;
        this.enabled = enabled;
    }
}
