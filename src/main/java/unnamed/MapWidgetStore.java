package unnamed;

import java.util.Map;

/**
 * A widget store over a map, for renders that must not touch the widget's saved data.
 */
public class MapWidgetStore extends WidgetStore {
    /**
     * Reads and writes go straight to the given map.
     */
    private final Map<String, String> map;

    public MapWidgetStore(Map<String, String> map) {
        this.map = map;
    }

    @Override
    public String getString(String key, String def) {
        String value = map.get(key);
        return value == null ? def : value;
    }

    @Override
    public void putString(String key, String value) {
        // A null value removes the key, so getString gives def again.
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
    }
}
