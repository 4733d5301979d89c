package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.activity.PickerListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of apps grouped by initial, with a letter index whose choice scrolls to a group
 * (TaggedCallback.onAppSelected, the default kind).
 */
public class AppPicker {
    public final RecyclerView recyclerView;
    public final List<AppListActivity.AppSection> sections = new ArrayList<>();

    public AppPicker(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Scrolls to the index-th group: each earlier group takes a header row and its apps. */
    public static void select(AppPicker list, int index) {
        // index must lie within sections. For groups of 3 and 2 apps, group 2 starts at row
        // (1+3)+(1+2) = 7.
        PickerListAdapter.scrollToGroup(list.recyclerView, index, i -> list.sections.get(i).items.size());
    }
}
