package unnamed;

import androidx.fragment.app.Fragment;

/**
 * One page of the widget editor's pager (AppPagerAdapter hands these out as its pages).
 */
public class FragmentItem extends Fragment {
}
