package unnamed;

public class DiskCacheConfig implements CacheFactory.Callback {

    public interface Provider {}

    public final long maxCacheSize;
    public final Provider config;

    public DiskCacheConfig(CacheDirectoryProvider config) {
        // 250 MiB, that is 262,144,000 bytes.
        this.maxCacheSize = 1024 * 1024 * 250;
        this.config = config;
    }
}
