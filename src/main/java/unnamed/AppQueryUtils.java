package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;

/** Installed apps. */
public final class AppQueryUtils {

    /** The apps with a launcher entry (one row per launcher activity). */
    public static ArrayList<ResolveInfo> getLaunchableApps(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Flags 0. The result is copied into a new list the caller may change. An app with two
        // launcher activities appears twice.
        return new ArrayList<>(context.getPackageManager().queryIntentActivities(intent, 0));
    }
}
