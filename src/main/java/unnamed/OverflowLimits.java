package unnamed;

/** Where reading one more decimal digit into a long would overflow it. */
public final class OverflowLimits {
    public static final OverflowLimits INSTANCE = new OverflowLimits(Long.MAX_VALUE / 10, (int) (Long.MAX_VALUE % 10));

    public final long maxValue;
    public final int maxDigit;

    public OverflowLimits(long maxValue, int maxDigit) {
        this.maxValue = maxValue;
        this.maxDigit = maxDigit;
    }
}
