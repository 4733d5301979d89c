package unnamed;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/**
 * Static helpers in one class.
 */
public final class PurchaseNavigator {

    /** The purchase screen (VIP plans). */
    public static Intent createPurchaseIntent(Context context) {
        return new Intent(context, PurchaseActivity.class);
    }

    /** Files of a widget being edited. */
    public static File designResourceDir(String serialId) {
        // serialId becomes a path segment. The directory is not created here.
        return new File(AppContextProvider.get().getFilesDir(), ".widget_design/" + serialId);
    }

    /** Files of a saved widget. */
    public static File widgetResourceDir(String serialId) {
        // This follows the same rule as designResourceDir, under ".widget" instead.
        return new File(AppContextProvider.get().getFilesDir(), ".widget/" + serialId);
    }

    /** The first millisecond of the day of date. */
    public static Date startOf(Date date) {
        // This uses the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** The last millisecond of the day of date. */
    public static Date endOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startOf(date));
        // Adding a day keeps the wall-clock time. So days of 23 or 25 hours still end at
        // 23:59:59.999 of that day.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }
}
