package unnamed;

import java.io.File;

/**
 * Static helpers that the release build merged into one class.
 */
public final class PurchaseNavigator {

    /** Files of a widget being edited. */
    public static File designResourceDir(String serialId) {
        return new File(AppContextProvider.get().getFilesDir(), ".widget_design/" + serialId);
    }

    /** Files of a saved widget. */
    public static File widgetResourceDir(String serialId) {
        return new File(AppContextProvider.get().getFilesDir(), ".widget/" + serialId);
    }
}
