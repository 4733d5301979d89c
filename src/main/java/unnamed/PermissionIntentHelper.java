package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Intents to the system's permission screens. */
public final class PermissionIntentHelper {
    private PermissionIntentHelper() {
    }

    /** The app's page in the system settings. */
    public static Intent getAppDetailIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }

    /** Opens the app's page in the system settings, where the user grants what the app asks for. */
    public static void open(Context context) {
        context.startActivity(getAppDetailIntent(context));
    }
}
