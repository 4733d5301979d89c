package unnamed;

/**
 * Empty FragmentManager subclass that adds no behaviour.
 */
public final class PlaceholderFragment extends androidx.fragment.app.FragmentManager {

}
