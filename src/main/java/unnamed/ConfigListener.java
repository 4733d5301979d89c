package unnamed;

/** The running widgets' configuration changed. */
public interface ConfigListener {
    /**
     * widgetConfig is the configuration after the change.
     */
    void onConfigUpdate(Object widgetConfig);
}
