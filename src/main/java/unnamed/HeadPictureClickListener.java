package unnamed;

import android.view.View;

/** A picture of a head-picture list was tapped. */
public interface HeadPictureClickListener {
    /**
     * item arrives as Object, and the receiver casts it to its type.
     */
    void onHeadPictureClick(Object item, View view, int position);
}
