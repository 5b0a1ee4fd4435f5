/*
 * Comparator over Comparable values with two shared instances: order 0 compares naturally, and any
 * other byte compares in reverse.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrdering implements Comparator {

    public static final NaturalOrdering NATURAL = new NaturalOrdering((byte)0);
    public static final NaturalOrdering REVERSE = new NaturalOrdering((byte)1);

    public final byte order;

    public NaturalOrdering(byte order) {
        this.order = order;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.order) {
            case 0:
                Comparable comparable = (Comparable) obj;
                Comparable comparable2 = (Comparable) obj2;
                // These calls throw on a null argument before compareTo runs.
                comparable.getClass();
                comparable2.getClass();
                return comparable.compareTo(comparable2);
            default:
                Comparable comparable3 = (Comparable) obj;
                Comparable comparable4 = (Comparable) obj2;
                comparable3.getClass();
                comparable4.getClass();
                // Swapping the operands reverses the order, so REVERSE puts "b" before "a".
                return comparable4.compareTo(comparable3);
        }
    }

    @Override
    public final Comparator reversed() {
        // Returns a shared constant, so no new comparator is allocated, and reversing twice gets
        // back the original instance.
        switch (this.order) {
            case 0:
                return REVERSE;
            default:
                return NATURAL;
        }
    }
    
}
