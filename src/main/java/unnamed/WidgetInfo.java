/*
 * Copies a WidgetMeta annotation's values into plain final fields, together with the class it was
 * read from, so callers read fields instead of calling annotation methods.
 */
package unnamed;

/**
 * What a widget class declares in its WidgetMeta.
 */
public final class WidgetInfo {
    public final Class<?> widgetClass;
    public final int widgetId;
    public final int searchId;
    public final String title;
    public final String description;
    /** Launcher cells the widget needs. */
    public final int width;
    public final int height;
    /** Cells of its preview in the catalogue. */
    public final int spanX;
    public final int spanY;
    /**
     * False unless the annotation sets needVip, since that is its default.
     */
    public final boolean needVip;
    public final int previewViewApi;
    public final int styleId;

    /**
     * meta must not be null. Each field is read once here and never changes afterwards.
     */
    public WidgetInfo(Class<?> widgetClass, WidgetMeta meta) {
        this.widgetClass = widgetClass;
        this.widgetId = meta.widgetId();
        this.searchId = meta.searchId();
        this.title = meta.widgetName();
        this.description = meta.widgetDescription();
        this.width = meta.needWidth();
        this.height = meta.needHeight();
        this.spanX = meta.previewWidth();
        this.spanY = meta.previewHeight();
        this.needVip = meta.needVip();
        this.previewViewApi = meta.previewViewApi();
        // styleId takes the same value as widgetId.
        this.styleId = meta.widgetId();
    }
}
