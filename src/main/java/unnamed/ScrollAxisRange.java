/*
 * Pairs two ValueProvider instances for one scroll axis. toString reads both values at call time,
 * so it shows current values rather than values from construction.
 */
package unnamed;

public final class ScrollAxisRange {
    public final ValueProvider value;
    public final ValueProvider maxValue;

    public ScrollAxisRange(ValueProvider value, ValueProvider maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    @Override
    public final String toString() {
        Object value = this.value.getValue();
        return new StringBuilder("ScrollAxisRange(value=")
                .append(value)
                .append(", maxValue=")
                .append(this.maxValue.getValue())
                .append(", reverseScrolling=")
                .append(false)
                .append(')')
                .toString();
    }
}
