/*
 * Builds an AppPagerAdapter over a started FragmentActivity's support fragment manager and two
 * FragmentItem pages. It checks that the count is the list size and that an index returns the very
 * instance held at that position.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The editor's pager adapter: its pages are the fragment list, in order. */
@RunWith(RobolectricTestRunner.class)
public class AppPagerAdapterTest {
    @Test
    public void countAndItemFollowTheList() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<FragmentItem> pages = Arrays.asList(new FragmentItem(), new FragmentItem());
        AppPagerAdapter adapter = new AppPagerAdapter(activity.getSupportFragmentManager(), pages);
        assertEquals(2, adapter.getCount());
        // assertSame is used, not assertEquals, so a copied or rebuilt page would fail.
        assertSame(pages.get(1), adapter.getItem(1));
    }
}
