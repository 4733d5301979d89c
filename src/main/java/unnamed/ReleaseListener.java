package unnamed;

/**
 * Told by CacheReleaseThread, while items wait in its queue, to release them.
 */
public interface ReleaseListener {

    /**
     * This runs on whatever thread CacheReleaseThread calls it from.
     */
    void onRelease();
}
