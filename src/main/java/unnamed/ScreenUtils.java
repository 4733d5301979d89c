package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static helpers that the release build merged into one class.
 */
public final class ScreenUtils {
    private static final AtomicInteger requestCode = new AtomicInteger();

    /** A request code not used before in this process. */
    public static int nextRequestCode() {
        return requestCode.incrementAndGet();
    }
}
