package unnamed;

import android.view.View;

/** A category of a category list was tapped. */
public interface CategoryItemClickListener {
    /**
     * position is the tapped category's index; view is its item view.
     */
    void onCategoryItemClick(Object category, View view, int position);
}
