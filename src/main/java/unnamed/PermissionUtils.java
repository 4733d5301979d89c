package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/** Whether the user let the app read usage statistics (which the network statistics need). */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context) {
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        // checkOpNoThrow returns the mode instead of throwing. Only MODE_ALLOWED counts, so a mode
        // the user never decided reads as no permission.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
