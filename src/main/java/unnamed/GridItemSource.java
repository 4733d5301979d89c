package unnamed;

/**
 * What a quick-start grid needs to build each cell (see GridQuickStartWidget.buildItemView).
 */
public final class GridItemSource implements AutoScalingListLayout.ItemSource {
    public final WidgetRenderResource host;
    /**
     * The icon size is in dp, not pixels.
     */
    public final int iconSizeDp;
    public final WidgetStyle style;
    /** Colour of the names. */
    public final int textColor;
    /** Whether the names show under the icons. */
    public final boolean showName;

    /**
     * Values are fixed here, so a new style or colour needs a new source.
     */
    public GridItemSource(WidgetRenderResource host, int iconSizeDp, WidgetStyle style, int textColor, boolean showName) {
        this.host = host;
        this.iconSizeDp = iconSizeDp;
        this.style = style;
        this.textColor = textColor;
        this.showName = showName;
    }
}
