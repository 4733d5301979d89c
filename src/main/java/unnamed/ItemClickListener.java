package unnamed;

import android.view.View;

/** An item of a list was tapped. */
public interface ItemClickListener {
    /**
     * item arrives untyped, and the receiver casts it to the list's type.
     */
    void onItemClick(Object item, View view, int position);
}
