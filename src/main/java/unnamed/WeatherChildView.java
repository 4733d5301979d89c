/*
 * Builds one of four short chains of view objects, a root and two children, for a widget layout
 * chosen by mode. The constructor sets mode, a new viewMap and the context, then calls buildViews,
 * which reads all three. buildViews passes each view to a binder call along with the map and ids
 * to get the next one. The create factory wraps a new WidgetRemoteViews for
 * R.layout.appwidget_weather_style_3_child and passes mode 3.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class WeatherChildView implements ContextHolder {
    public final int mode;
    public final WidgetRemoteViews context;
    public RVImageView iconImage;
    /**
     * Declared as RemoteView because its type varies by mode: RVRelativeLayout in mode 0,
     * RVFrameLayout in mode 1, RVLinearLayout in mode 2 and RVTextView otherwise. Each case casts
     * it back to the type it just created.
     */
    public RemoteView gridLayout;
    public RemoteView iconTwo;
    public final HashMap viewMap;

    public WeatherChildView(WidgetRemoteViews context, int mode) {
        super();
        this.mode = mode;
        // All cases run the same steps, so mode is read only in buildViews. context and viewMap
        // must be set first because buildViews reads both.
        switch(mode) {
            case 0x1: {
                this.viewMap = new HashMap();
                this.context = context;
                this.buildViews();
                break;
            }
            case 0x2: {
                this.viewMap = new HashMap();
                this.context = context;
                this.buildViews();
                break;
            }
            case 0x3: {
                this.viewMap = new HashMap();
                this.context = context;
                this.buildViews();
                break;
            }
            default: {
                this.viewMap = new HashMap();
                this.context = context;
                this.buildViews();
                break;
            }
        }
    }

    @Override
    public final WidgetRemoteViews getContext() {
        return this.context;
    }

    // Builds the views of the layout selected by mode.
    public final void buildViews() {
        HashMap viewMap = this.viewMap;
        // Mode 0 ends in a second image and modes 1 and 2 end in a text view. The default case
        // chains date text, img image and tem text, putting the last one into the map.
        switch(this.mode) {
            case 0x0: {
                this.gridLayout = new RVRelativeLayout(this.context, R.id.tail_grid_parent_layout);
                this.iconImage = ViewBinder.relativeToImage(viewMap, R.id.tail_grid_parent_layout, (RVRelativeLayout)this.gridLayout, this.context, R.id.app_icon_1_img);
                this.iconTwo = ViewBinder.imageToImage(viewMap, R.id.app_icon_1_img, this.iconImage, this.context, R.id.app_icon_2_img);
                viewMap.put(R.id.app_icon_2_img, (RVImageView)this.iconTwo);
                break;
            }
            case 0x1: {
                this.gridLayout = new RVFrameLayout(this.context, R.id.parent_layout);
                this.iconImage = ViewBinder.frameToImage(viewMap, R.id.parent_layout, (RVFrameLayout)this.gridLayout, this.context, R.id.calendar_day_bg_img);
                this.iconTwo = ViewBinder.imageToText(viewMap, R.id.calendar_day_bg_img, this.iconImage, this.context, R.id.calendar_day_tv);
                viewMap.put(R.id.calendar_day_tv, (RVTextView)this.iconTwo);
                break;
            }
            case 0x2: {
                this.gridLayout = new RVLinearLayout(this.context, R.id.cell_parent_layout);
                this.iconImage = ChildViewBinder.linearToImage(viewMap, R.id.cell_parent_layout, (RVLinearLayout)this.gridLayout, this.context, R.id.quick_start_item_icon_img);
                this.iconTwo = ViewBinder.imageToText(viewMap, R.id.quick_start_item_icon_img, this.iconImage, this.context, R.id.quick_start_item_name_tv);
                viewMap.put(R.id.quick_start_item_name_tv, (RVTextView)this.iconTwo);
                break;
            }
            default: {
                this.gridLayout = new RVTextView(this.context, R.id.date);
                this.iconImage = ChildViewBinder.textToImage(viewMap, R.id.date, (RVTextView)this.gridLayout, this.context, R.id.img);
                this.iconTwo = ViewBinder.imageToText(viewMap, R.id.img, this.iconImage, this.context, R.id.tem);
                viewMap.put(R.id.tem, (RVTextView)this.iconTwo);
                break;
            }
        }
    }

    /**
     * Worked path: mode 3 takes case 3 in the constructor and the default case in buildViews. It
     * builds date, img and tem, and puts tem into viewMap.
     */
    public static WeatherChildView create(WidgetRenderResource resource) {
        return new WeatherChildView(new WidgetRemoteViews(resource, R.layout.appwidget_weather_style_3_child), 3);
    }
}
