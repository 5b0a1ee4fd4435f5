/*
 * OrderingChain whose outcome is already settled. Every compare method ignores its arguments and
 * returns this same instance, so later comparisons in a chain cannot change it, and result reports
 * the int given to the constructor.
 */
package unnamed;

import java.util.Comparator;

public final class FixedIntValue extends OrderingChain {

    public final int value;

    public FixedIntValue(final int value) {
        this.value = value;
    }

    @Override
    public final OrderingChain compareInts(final int left, final int right) {
        return this;
    }

    @Override
    public final OrderingChain compareLongs(final long left, final long right) {
        return this;
    }

    @Override
    public final OrderingChain compareWith(final Object left, final Object right, final Comparator comparator) {
        return this;
    }

    @Override
    public final OrderingChain compareBooleans(final boolean left, final boolean right) {
        return this;
    }

    @Override
    public final OrderingChain compareBooleansReversed(final boolean left, final boolean right) {
        return this;
    }

    @Override
    public final int result() {
        return this.value;
    }
}
