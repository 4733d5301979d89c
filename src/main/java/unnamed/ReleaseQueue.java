package unnamed;

import java.util.List;

/**
 * The items waiting to be released; CacheReleaseThread polls it until it is empty.
 */
public class ReleaseQueue {

    /**
     * volatile makes a newly assigned list visible to other threads. The list's contents are not
     * guarded by it.
     */
    public volatile List<Object> items;
}
