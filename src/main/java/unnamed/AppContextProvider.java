package unnamed;

import android.content.Context;

/**
 * The application context, set once by the Application when it starts.
 */
public final class AppContextProvider {
    private static Context context;

    public static void init(Context context) {
        // The application context is kept so that no activity is held. get() returns null before
        // init.
        AppContextProvider.context = context.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
