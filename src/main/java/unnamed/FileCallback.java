package unnamed;

import java.io.File;

/**
 * Callback that receives data together with a file and options and reports success.
 */
public interface FileCallback<T> {
    /**
     * Returns true when handling succeeded.
     */
    boolean accept(T data, File file, Options options);
}
