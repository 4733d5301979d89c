package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view with a row-track overlay: its ViewGridHelper lays out the rows on the first draw and
 * drops the items that are no longer visible on every draw.
 */
public class GridHostView extends View {
    public final ViewGridHelper gridHelper;

    public GridHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper is built with the view, so it exists before the first onDraw.
        gridHelper = new ViewGridHelper(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Called on every draw, but it lays out the rows only on the first one.
        gridHelper.initGrid(canvas);
        gridHelper.pruneItems(canvas);
    }
}
