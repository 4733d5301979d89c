package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The items on the grid with their own row tracks; ViewGridHelper.pruneItems drops the invisible ones. */
public class GridCache {
    public final Context context;
    /**
     * Null until assigned from outside. items and entries start empty.
     */
    public GridCell[] cells;
    public final ArrayList<GridItem> items = new ArrayList<>();
    public final List<GridEntry> entries = new ArrayList<>();

    public GridCache(Context context) {
        this.context = context;
    }
}
