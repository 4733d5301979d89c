/*
 * Builds one of three two-view item layouts, a container plus one child, and keeps both in fields.
 * buildLayout runs from the constructor and uses the variant to pick both the container type and
 * the child type.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ItemLayout implements ContextHolder {
    public final int variant;
    @Override
    public final WidgetRemoteViews getContext() { return context; }
    public final WidgetRemoteViews context;

    /**
     * A linear layout for variant 0, a frame layout for 1 and the square image for any other
     * value, which is why it is declared as RemoteView.
     */
    public RemoteView rootView;

    // named views as fields
    public RemoteView titleView;

    public final HashMap<Integer, RemoteView> views = new HashMap<>();


    public ItemLayout(WidgetRemoteViews context, int variant) {
		this.context = context;
		this.variant = variant;
		buildLayout();
	}

    // Creates the views of the selected layout variant and registers them by id
    public final void buildLayout() {
        switch (variant) {
            case 0:
                rootView = new RVLinearLayout(context, R.id.parent_layout);
                titleView = ChildViewBinder.putLinearLayoutNewTextView(views, R.id.parent_layout, (RVLinearLayout) rootView, context, R.id.item_title1);
                // The child ends the one-step chain, so it is put explicitly; the container is
                // never put directly by this method.
                views.put(R.id.item_title1, (RVTextView) titleView);
                break;
            case 1:
                rootView = new RVFrameLayout(context, R.id.parent_layout);
                titleView = ViewBinder.putFrameLayoutNewTextView(views, R.id.parent_layout, (RVFrameLayout) rootView, context, R.id.cmd_cursor_tv);
                views.put(R.id.cmd_cursor_tv, (RVTextView) titleView);
                break;
            default:
                rootView = new RVImageView(context, R.id.square);
                titleView = ViewBinder.putImageViewNewImageView(views, R.id.square, (RVImageView) rootView, context, R.id.flag_img);
                views.put(R.id.flag_img, (RVImageView) titleView);
                break;
        }
    }
}
