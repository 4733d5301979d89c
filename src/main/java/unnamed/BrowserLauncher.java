package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens links in the user's browser.
 */
public final class BrowserLauncher {
    private BrowserLauncher() {
    }

    /** Opens url with ACTION_VIEW; options are the activity start options, or null. */
    public static void open(Context context, String url, Bundle options) {
        // Throws ActivityNotFoundException when no installed app can view url.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), options);
    }
}
