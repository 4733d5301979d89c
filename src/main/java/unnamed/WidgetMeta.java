package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a widget class: its type id, name and sizes in launcher cells.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WidgetMeta {
    /**
     * Every member without a default must be given on each widget class. Only needVip and
     * previewViewApi may be left out.
     */
    int widgetId();

    int searchId();

    String widgetName();

    String widgetDescription();

    int needWidth();

    int needHeight();

    int previewWidth();

    int previewHeight();

    boolean needVip() default false;

    /** The lowest API level on which the widget's preview view works. */
    int previewViewApi() default 0;
}
