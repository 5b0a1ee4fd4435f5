package io.sydarix.strong.common;

import androidx.fragment.app.Fragment;

/**
 * Base of the main screen's fragments.
 */
public class BaseFragment extends Fragment {
}
