package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Callback that receives data together with a file and options and reports success.
 */
public interface FileCallback<T> extends Encoder<T> {
    /**
     * Returns true when handling succeeded.
     */
    boolean encode(T data, File file, Options options);
}
