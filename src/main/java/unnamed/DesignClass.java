package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the editor (a WidgetDesign) of a widget class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DesignClass {
    /**
     * RUNTIME retention lets the editor class be read by reflection.
     */
    Class<? extends WidgetDesign> value();
}
