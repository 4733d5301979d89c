package unnamed;

import android.widget.RemoteViews;

/**
 * The RemoteViews of one widget layout, rendered for one widget.
 */
public class WidgetRemoteViews extends RemoteViews {
    public final WidgetRenderResource resource;

    public WidgetRemoteViews(WidgetRenderResource resource, int layoutId) {
        // The layout id is looked up in the package named by the render context.
        super(resource.context.getPackageName(), layoutId);
        this.resource = resource;
    }
}
