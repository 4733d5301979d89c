/*
 * Sorts the rows of three app-list screens with one comparator: kind picks the row class both
 * arguments are cast to, and every kind ends in the same two-key rule on a char key and a label.
 * Both arguments must be rows of that kind's class, or the cast throws ClassCastException.
 */
package unnamed;

import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;
import com.jalnezo.comm.widget.global.activity.MusicAppActivity;

import java.util.Comparator;

/**
 * Orders app rows by initial letter, '#' last, then by label: kind 1 rows of
 * {@link AppListActivity}, kind 2 of {@link MultipleAppActivity}, others of {@link MusicAppActivity}.
 */
public final class AppComparator implements Comparator<Object> {
    /**
     * Fixed at construction; any value other than 1 or 2 falls through to the music rows.
     */
    public final int kind;

    public AppComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 1:
                return compare(((AppListActivity.AppItem) a).initial, ((AppListActivity.AppItem) a).label,
                        ((AppListActivity.AppItem) b).initial, ((AppListActivity.AppItem) b).label);
            case 2:
                return compare(((MultipleAppActivity.AppItem) a).index, ((MultipleAppActivity.AppItem) a).label,
                        ((MultipleAppActivity.AppItem) b).index, ((MultipleAppActivity.AppItem) b).label);
            default:
                return compare(((MusicAppActivity.AppItem) a).index, ((MusicAppActivity.AppItem) a).label,
                        ((MusicAppActivity.AppItem) b).index, ((MusicAppActivity.AppItem) b).label);
        }
    }

    private static int compare(char initialA, CharSequence labelA, char initialB, CharSequence labelB) {
        if (initialA != initialB) {
            // '#' against 'B' gives 1, so '#' rows sink to the end; other initials go by char
            // value, which puts 'Z' before 'a'.
            return initialA == '#' ? 1 : initialB == '#' ? -1 : Character.compare(initialA, initialB);
        }
        // A shared initial, two '#' included, falls back to the labels compared without case, so
        // "apple" and "Apple" tie at 0.
        return labelA.toString().compareToIgnoreCase(labelB.toString());
    }
}
