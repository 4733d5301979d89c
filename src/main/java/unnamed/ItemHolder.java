package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;

/**
 * The item list included in a calendar layout; the including holder points its root at the include's id.
 */
public final class ItemHolder implements ContextHolder {
    public RemoteView itemLayout;
    public final WidgetRemoteViews context;

    public ItemHolder(WidgetRemoteViews context, int variant) {
        this.context = context;
        // Starts on R.id.parent_layout, the included layout's root. The including holder repoints
        // it at the include's id.
        this.itemLayout = new RVLinearLayout(context, R.id.parent_layout);
    }

    @Override
    public WidgetRemoteViews getContext() {
        return context;
    }
}
