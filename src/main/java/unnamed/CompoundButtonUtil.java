package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

/**
 * Wrapper kept for a single call site pattern.
 */
public final class CompoundButtonUtil {


    public static Drawable getButtonDrawable(CompoundButton buttonView) {
        return buttonView.getButtonDrawable();
    }
}
