package unnamed;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;

import java.io.File;

/**
 * Static helpers that the release build merged into one class.
 */
public final class PurchaseNavigator {

    /** The purchase screen (VIP plans). */
    public static Intent createPurchaseIntent(Context context) {
        return new Intent(context, PurchaseActivity.class);
    }

    /** Files of a widget being edited. */
    public static File designResourceDir(String serialId) {
        return new File(AppContextProvider.get().getFilesDir(), ".widget_design/" + serialId);
    }

    /** Files of a saved widget. */
    public static File widgetResourceDir(String serialId) {
        return new File(AppContextProvider.get().getFilesDir(), ".widget/" + serialId);
    }
}
