/*
 * Supplies a fragment pager from a fixed list of fragment items: the page count is the list size,
 * and each position returns the list entry at that index.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;

public final class AppPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public final List<FragmentItem> fragments;

    public AppPagerAdapter(androidx.fragment.app.FragmentManager fm, List<FragmentItem> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    // 页面数量
    @Override
    public final int getCount() {
        return fragments.size();
    }

    // 指定位置的页面
    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }
}
