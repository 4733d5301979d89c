/*
 * Builds the remote view wrappers for one of three calendar widget layouts and keeps them both in
 * named fields and in an id-keyed map. The constructor calls buildLayout once the context and
 * variant are stored. Every variant shares a first chain from parent_layout through
 * wgt_view_layout and square to bg_layout, then diverges, putting some views directly and linking
 * others through binder helpers. Several fields hold different view types per variant, so code
 * reading them must check variant before casting.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CalendarLayout implements ContextHolder {
    /**
     * 0 and 1 build the two layouts with text clocks; any other value builds the title, subtitle
     * and content layout.
     */
    public final int variant;
    @Override
    public final WidgetRemoteViews getContext() { return context; }
    public final WidgetRemoteViews context;

    // root element
    public RVRelativeLayout parentLayout;

    public RVRelativeLayout wgtViewLayout;

    // named views as fields
    public RVImageView squareImage;
    public RVFrameLayout bgLayout;
    public RVRelativeLayout clickLayout;
    /**
     * Declared as RemoteView because variants 0 and 1 store an RVTextClock here, while the default
     * variant stores the RVLinearLayout for title_content_layout.
     */
    public RemoteView dayOfMonthView;
    public RVTextView weekView;
    public RVTextView monthView;
    public RVFrameLayout containerLayout;
    /**
     * Holds a MultiLayout in variant 0, an ItemHolder in variant 1, and the RVTextView for
     * sub_title_tv otherwise, so callers must cast by variant.
     */
    public Object itemHolder;

    public final HashMap<Integer, RemoteView> views = new HashMap<>();


    public CalendarLayout(WidgetRemoteViews context, int variant) {
		this.context = context;
		this.variant = variant;
		buildLayout();
	}

    // Creates the views of the selected layout variant and registers them by id
    public final void buildLayout() {
        switch (variant) {
            case 0:
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(views, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                squareImage = ViewBinder.putRelativeLayoutNewImageView(views, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
                bgLayout = ChildViewBinder.putImageViewNewFrameLayout(views, R.id.square, squareImage, context, R.id.bg_layout);
                // bg_layout ends the shared chain and is put explicitly; each view created after
                // it in this case is put on its own.
                views.put(R.id.bg_layout, bgLayout);
                clickLayout = new RVRelativeLayout(context, R.id.click_layout);
                views.put(R.id.click_layout, clickLayout);
                dayOfMonthView = new RVTextClock(context, R.id.day_of_month);
                views.put(R.id.day_of_month, dayOfMonthView);
                monthView = new RVTextView(context, R.id.month);
                views.put(R.id.month, monthView);
                // Storing an RVTextClock in an RVTextView field compiles only because RVTextClock
                // is a subtype of RVTextView.
                weekView = new RVTextClock(context, R.id.week);
                views.put(R.id.week, weekView);
                containerLayout = new RVFrameLayout(context, R.id.container);
                views.put(R.id.container, containerLayout);
                // The nested MultiLayout builds its own variant 0 views into its own map, which is
                // not merged into this one; its rootLayout is then replaced with the item1 linear
                // layout.
                itemHolder = new MultiLayout(context, 0);
                ((MultiLayout) itemHolder).rootLayout = new RVLinearLayout(context, R.id.item1);
                // This frame is kept only in the map, not in any field, here and in the other two
                // variants.
                views.put(R.id.wgt_top_layout, new RVFrameLayout(context, R.id.wgt_top_layout));
                break;
            case 1:
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(views, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                squareImage = ViewBinder.putRelativeLayoutNewImageView(views, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
                bgLayout = ChildViewBinder.putImageViewNewFrameLayout(views, R.id.square, squareImage, context, R.id.bg_layout);
                views.put(R.id.bg_layout, bgLayout);
                // The same clickLayout field as in variant 0, but here it is bound to date_layout
                // instead of click_layout.
                clickLayout = new RVRelativeLayout(context, R.id.date_layout);
                views.put(R.id.date_layout, clickLayout);
                dayOfMonthView = new RVTextClock(context, R.id.day_of_month);
                views.put(R.id.day_of_month, dayOfMonthView);
                monthView = new RVTextView(context, R.id.month);
                // monthView is created but is not put here; it goes to the helper under the month
                // id, and the chain month, week, container ends with the container put explicitly.
                weekView = ChildViewBinder.putTextViewNewTextView(views, R.id.month, monthView, context, R.id.week);
                containerLayout = ViewBinder.putTextViewNewFrameLayout(views, R.id.week, weekView, context, R.id.container);
                views.put(R.id.container, containerLayout);
                itemHolder = new ItemHolder(context, 0);
                ((ItemHolder) itemHolder).itemLayout = new RVLinearLayout(context, R.id.item);
                views.put(R.id.wgt_top_layout, new RVFrameLayout(context, R.id.wgt_top_layout));
                break;
            default:
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(views, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                squareImage = ViewBinder.putRelativeLayoutNewImageView(views, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
                bgLayout = ChildViewBinder.putImageViewNewFrameLayout(views, R.id.square, squareImage, context, R.id.bg_layout);
                views.put(R.id.bg_layout, bgLayout);
                clickLayout = new RVRelativeLayout(context, R.id.title_layout);
                views.put(R.id.title_layout, clickLayout);
                monthView = new RVTextView(context, R.id.icon_tv);
                // The chain here runs icon_tv, title_content_layout, title_tv, sub_title_tv,
                // content_layout and wgt_top_layout, so dayOfMonthView, weekView and itemHolder
                // hold title views in this variant.
                dayOfMonthView = ChildViewBinder.putTextViewNewLinearLayout(views, R.id.icon_tv, monthView, context, R.id.title_content_layout);
                // The cast matches the RVLinearLayout that the previous helper returned.
                weekView = ChildViewBinder.putLinearLayoutNewTextView(views, R.id.title_content_layout, (RVLinearLayout) dayOfMonthView, context, R.id.title_tv);
                itemHolder = ChildViewBinder.putTextViewNewTextView(views, R.id.title_tv, weekView, context, R.id.sub_title_tv);
                containerLayout = ViewBinder.putTextViewNewFrameLayout(views, R.id.sub_title_tv, (RVTextView) itemHolder, context, R.id.content_layout);
                views.put(R.id.wgt_top_layout, ChildViewBinder.putFrameLayoutNewFrameLayout(views, R.id.content_layout, containerLayout, context, R.id.wgt_top_layout));
                break;
        }
    }
}
