package unnamed;

/** Paints the cached items of a grid. */
public class GridPainter {
    public final GridCache cache;

    public GridPainter(GridCache cache) {
        // Paints from the cache it is given; it does not copy that cache.
        this.cache = cache;
    }
}
