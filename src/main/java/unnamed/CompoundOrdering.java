/*
 * Orders two objects by consulting a fixed pair of field comparators in sequence, so the second
 * only decides when the first reports a tie. Equality, hashing and the text form all derive from
 * the comparator array, so orderings built from equal comparators in the same order are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundOrdering extends BaseOrdering implements Serializable {
    public final Comparator[] comparators;

    public CompoundOrdering(final FieldComparator first, final FieldComparator second) {
        super(0);
        this.comparators = new Comparator[] { first, second };
    }

    @Override
    public final int compare(final Object left, final Object right) {
        // Returns the first nonzero result; 0 means every comparator reported a tie.
        for (int i = 0; i < this.comparators.length; ++i) {
            final int compare = this.comparators[i].compare(left, right);
            if (compare != 0) {
                return compare;
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof CompoundOrdering && Arrays.equals(this.comparators, ((CompoundOrdering)o).comparators));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public final String toString() {
        return StringUtils.concat(new StringBuilder("Ordering.compound("), Arrays.toString(this.comparators), ")");
    }
}
