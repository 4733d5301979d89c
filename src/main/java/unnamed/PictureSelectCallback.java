package unnamed;

import android.view.View;

/** A picture of a picture list was picked. */
public interface PictureSelectCallback {
    /**
     * position is the picked item's index in the list, and view is its view.
     */
    void onPictureSelected(Object item, View view, int position);
}
