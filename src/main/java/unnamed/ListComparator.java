/*
 * Sorts app entries by the position of their package in the activity's chosen list.
 */
package unnamed;

import com.jalnezo.comm.widget.global.activity.SortMultipleAppActivity;

import java.util.Comparator;

/** Orders the apps of {@link SortMultipleAppActivity} as its chosen packages are ordered. */
public final class ListComparator implements Comparator<SortMultipleAppActivity.AppEntry> {
    public final int kind;
    public final SortMultipleAppActivity activity;

    public ListComparator(int kind, SortMultipleAppActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public int compare(SortMultipleAppActivity.AppEntry a, SortMultipleAppActivity.AppEntry b) {
        // indexOf gives -1 for a package that isn't in the list, so such entries sort first. For
        // example, with the list [a, b], c (-1) comes before a (0), which comes before b (1).
        return Integer.compare(activity.packageNames.indexOf(a.packageName), activity.packageNames.indexOf(b.packageName));
    }
}
