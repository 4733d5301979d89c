package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.activity.AppListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of apps grouped by initial, with a letter index whose choice scrolls to a group
 * (TaggedCallback.onAppSelected, kind 12).
 */
public class AppSelector {
    public final RecyclerView recyclerView;
    public final List<AppListActivity.AppSection> sections = new ArrayList<>();

    public AppSelector(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Scrolls to the index-th group: each earlier group takes a header row and its apps. */
    public static void select(AppSelector list, int index) {
        int position = 0;
        for (int i = 0; i < index; i++) {
            position += list.sections.get(i).items.size() + 1;
        }
        ((LinearLayoutManager) list.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }
}
