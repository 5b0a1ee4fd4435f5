/*
 * Adds a static minOf helper for AnimationTarget subclasses.
 */
package unnamed;

public abstract class MinMaxBase extends AnimationTarget {

    public static Comparable minOf(Comparable comparable, Comparable comparable2) {
        comparable.getClass();
        comparable2.getClass();
        // Ties return the first argument; null arguments throw.
        return comparable.compareTo(comparable2) <= 0 ? comparable : comparable2;
    }

    protected MinMaxBase() {
        super();
    }
}
