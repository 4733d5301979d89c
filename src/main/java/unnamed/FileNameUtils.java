package unnamed;

/**
 * Names for new files.
 */
public final class FileNameUtils {

    /** A unique file name. */
    public static String createName() {
        // 32 hex characters from a random UUID, with no extension.
        return IdGenerator.nextSerialId();
    }
}
