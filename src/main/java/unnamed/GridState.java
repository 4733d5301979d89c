package unnamed;

import android.content.Context;

/** The grid of one GridHostView: its layer, its item cache and the painter of that cache. */
public class GridState {
    public final GridHostView view;
    public final GridLayer layer;
    public final GridCache cache;
    public final GridPainter painter;

    public GridState(Context context, GridHostView view) {
        this.view = view;
        layer = new GridLayer(context);
        cache = new GridCache(context);
        // The painter gets this same cache instance, so the items added to cache are the ones
        // painted.
        painter = new GridPainter(cache);
    }
}
