package unnamed;

import androidx.fragment.app.Fragment;

/** The SMS code page of the sign-in screen; its countdown text is formatted from its resources. */
public class CountdownFragment extends Fragment {
}
