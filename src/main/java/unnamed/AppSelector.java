package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of apps grouped by initial, with a letter index whose choice scrolls to a group
 * (TaggedCallback.onAppSelected, kind 12): an AppPicker under the other kind's name.
 */
public class AppSelector extends AppPicker {
    public AppSelector(RecyclerView recyclerView) {
        // Same behaviour as AppPicker; only the kind that dispatches to it differs.
        super(recyclerView);
    }
}
