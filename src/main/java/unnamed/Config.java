package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Window settings of the app's screens.
 */
public final class Config {

    public static final class Holder {
        /**
         * Created on first access to Holder, by class loading.
         */
        public static final Config instance = new Config();
    }

    /** Dark status bar icons over a light page (light = true), or the default light icons. */
    public void setFlag(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; other system UI flags are kept.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
