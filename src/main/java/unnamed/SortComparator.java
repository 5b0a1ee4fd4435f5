/*
 * Abstract comparator base whose sortedBy wraps this instance in a ReversedComparator. The int
 * constructor ignores its argument.
 */
package unnamed;

import java.util.Comparator;

public abstract class SortComparator implements Comparator {
    public SortComparator() {
    }

    public SortComparator sortedBy() {
        return new ReversedComparator(this);
    }

    public SortComparator(int i) {
    }
}
