package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;

/**
 * The empty state included with a widget's list; the including holder points its root at the include's id.
 */
public final class EmptyStateHolder implements ContextHolder {
    public RemoteView emptyView;
    public final WidgetRemoteViews context;

    public EmptyStateHolder(WidgetRemoteViews context, int variant) {
        this.context = context;
        // Starts on R.id.parent_layout, the included layout's root. The including holder repoints
        // it at the include's id.
        this.emptyView = new RVFrameLayout(context, R.id.parent_layout);
    }

    @Override
    public WidgetRemoteViews getContext() {
        return context;
    }
}
