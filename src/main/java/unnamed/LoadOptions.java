package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/** Glide options shared by the widgets' image loads. */
public final class LoadOptions {
    /** Local pictures the user may replace under the same name: never served from the disk cache. */
    public static final RequestOptions PRESET = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);

    /**
     * PRESET leaves Glide's memory cache on. Only disk caching is turned off.
     */
    private LoadOptions() {
    }
}
