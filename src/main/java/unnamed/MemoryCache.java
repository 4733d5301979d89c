package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Bitmaps kept in memory for this process (the account's head picture), at most 8 MiB. */
public final class MemoryCache {
    public static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Sizes are counted in bytes, so the limit is 8,388,608 bytes of pixels, not a number
            // of entries.
            return value.getByteCount();
        }
    };

    private MemoryCache() {
    }
}
