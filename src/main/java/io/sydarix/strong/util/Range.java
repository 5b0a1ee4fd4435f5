/*
 * Holds a minimum and maximum and checks whether a value lies between them using compareTo. The
 * factories pick exclusive or inclusive bounds: exclusive(1, 5) holds 2 to 4 but not 1 or 5, while
 * inclusive(1, 5) holds 1 through 5.
 */
package io.sydarix.strong.util;

public abstract class Range<T extends Comparable<T>> {

    private T min;
    private T max;

    /**
     * Package-private, so new ranges come from the two factories or the nested subclasses.
     */
    Range(T min, T max) {
        this.min = min;
        this.max = max;
    }

    public abstract boolean contains(T element);

    public static <T extends Comparable<T>> Range<T> exclusive(T min, T max) {
        return new ExclusiveRange<>(min, max);
    }

    public static <T extends Comparable<T>> Range<T> inclusive(T min, T max) {
        return new InclusiveRange<>(min, max);
    }

    private static class ExclusiveRange<R extends Comparable<R>> extends Range<R> {
        ExclusiveRange(R min, R max) {
           super(min, max);
        }

        @Override
        public boolean contains(R element) {
            return super.min.compareTo(element) < 0 && super.max.compareTo(element) > 0;
        }
    }

    private static class InclusiveRange<R extends Comparable<R>> extends Range<R> {
        InclusiveRange(R min, R max) {
            super(min, max);
        }

        @Override
        public boolean contains(R element) {
            return super.min.compareTo(element) <= 0 && super.max.compareTo(element) >= 0;
        }
    }
}
