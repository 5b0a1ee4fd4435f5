// Stand-in for R8-renamed internals of androidx.fragment that merged program code reads (not served under this name).
package unnamed;

import java.util.HashMap;

/** The fragments kept across configuration changes, by id. */
public final class RetainedFragments {
    private final HashMap<String, FragmentNode> retained = new HashMap<>();

    public void add(FragmentNode fragment) {
        retained.put(fragment.who, fragment);
    }

    public void remove(FragmentNode fragment) {
        retained.remove(fragment.who);
    }
}
