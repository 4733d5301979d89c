/*
 * Builds a single two-step chain, a parent_layout frame and its item_title1 text view, from the
 * given context and keeps both in fields. The map used for the build is local to the constructor
 * and is not stored, so nothing here can read it afterwards.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class TitleItemView implements ContextHolder {
    public final WidgetRemoteViews context;
    public RVFrameLayout frameLayout;
    public RVTextView titleView;

    public TitleItemView(WidgetRemoteViews context) {
        super();
        HashMap viewMap = new HashMap();
        this.context = context;
        this.frameLayout = new RVFrameLayout(context, R.id.parent_layout);
        this.titleView = ViewBinder.frameToText(viewMap, R.id.parent_layout, this.frameLayout, context, R.id.item_title1);
        viewMap.put(R.id.item_title1, this.titleView);
    }

    @Override
    public final WidgetRemoteViews getContext() {
        return this.context;
    }
}
