package unnamed;

/**
 * A binding of one widget layout: its views, and the RemoteViews they are set on.
 */
public interface ContextHolder {
    /**
     * The RemoteViews this binding's views write their settings to.
     */
    WidgetRemoteViews getContext();
}
