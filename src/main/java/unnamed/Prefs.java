package unnamed;

import android.preference.PreferenceManager;

/**
 * The app's default shared preferences.
 */
public final class Prefs {
    /** Writes values; each put is saved at once. */
    public static final Editor editor = new Editor();

    private Prefs() {
    }

    public static final class Editor {
        private Editor() {
        }

        public Editor putLong(String key, long value) {
            // Each call opens its own edit. apply updates memory at once and writes to disk in the
            // background.
            PreferenceManager.getDefaultSharedPreferences(AppContextProvider.get()).edit().putLong(key, value).apply();
            return this;
        }
    }
}
