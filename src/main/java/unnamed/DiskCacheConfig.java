/*
 * Glide disk-cache factory that puts an LRU cache in the directory supplied by a Provider and caps
 * it at a fixed size.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

public class DiskCacheConfig implements DiskCache.Factory {

    public interface Provider extends DiskLruCacheFactory.CacheDirectoryGetter {}

    public final long maxCacheSize;
    public final Provider provider;

    public DiskCacheConfig(Provider provider) {
        // 1024 * 1024 * 250 = 262,144,000 bytes (250 MiB); the product is computed as an int, fits
        // under Integer.MAX_VALUE, and is then widened to long.
        this.maxCacheSize = 1024 * 1024 * 250;
        this.provider = provider;
    }

    /** Glide's disk cache in the provider's folder (made if missing), or null if it can't be. */
    @Override
    public DiskCache build() {
        File cacheDir = provider.getCacheDirectory();
        if (cacheDir == null) {
            return null;
        }
        // mkdirs runs only when the path is not already a directory.
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            return null;
        }
        return DiskLruCacheWrapper.create(cacheDir, maxCacheSize);
    }
}
