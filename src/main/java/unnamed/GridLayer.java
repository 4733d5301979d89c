package unnamed;

import android.content.Context;

/** The layer the grid is drawn on: its row tracks (set by ViewGridHelper.initGrid) and its helper. */
public class GridLayer {
    public final Context context;
    public GridHelper helper;
    /**
     * Null until ViewGridHelper.initGrid sets the row tracks.
     */
    public GridCell[] cells;

    public GridLayer(Context context) {
        this.context = context;
    }
}
