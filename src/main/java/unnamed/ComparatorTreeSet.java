/*
 * Raw TreeSet whose single constructor orders elements with the given Comparator.
 */
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public final class ComparatorTreeSet extends TreeSet {
    public ComparatorTreeSet(Comparator com) {
        super(com);
    }
}
