package unnamed;

import java.util.UUID;

/**
 * Unique ids for widget instances.
 */
public final class IdGenerator {
    public static String nextSerialId() {
        // A random UUID without dashes: 32 lower-case hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
