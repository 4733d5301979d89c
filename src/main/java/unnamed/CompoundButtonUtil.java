package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

/**
 * The button drawable of a compound button.
 */
public final class CompoundButtonUtil {


    public static Drawable getButtonDrawable(CompoundButton buttonView) {
        return buttonView.getButtonDrawable();
    }
}
