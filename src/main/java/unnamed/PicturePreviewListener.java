package unnamed;

import android.view.View;

/** A picture of a picture list asks for its preview. */
public interface PicturePreviewListener {
    /**
     * position is the item's index in the list, and itemView is its view.
     */
    void showPicturePreview(Object item, View itemView, int position);
}
