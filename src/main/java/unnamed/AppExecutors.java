package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background thread for work off the main thread (widget previews, the launcher's widget
 * updates, the wallpaper answers).
 */
public final class AppExecutors {
    public static final AppExecutors INSTANCE = new AppExecutors();

    /**
     * A single thread, so tasks run one at a time in the order given, and a slow task delays every
     * later one.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private AppExecutors() {
    }
}
