package unnamed;

/**
 * What a quick-start grid needs to build each cell (see GridQuickStartWidget.buildItemView).
 */
public final class GridItemSource implements AutoScalingListLayout.ItemSource {
    public final WidgetRenderResource host;
    /** Icon size in dp. */
    public final int config;
    public final WidgetStyle style;
    /** Colour of the names. */
    public final int theme;
    /** Whether the names show under the icons. */
    public final boolean options;

    public GridItemSource(WidgetRenderResource host, int config, WidgetStyle style, int theme, boolean options) {
        this.host = host;
        this.config = config;
        this.style = style;
        this.theme = theme;
        this.options = options;
    }
}
