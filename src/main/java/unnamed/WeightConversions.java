package unnamed;

public final class WeightConversions {
    private WeightConversions() {
    }

    /**
     * value, given in from, expressed in to.
     */
    public static double convert(final double value, final WeightUnit from, final WeightUnit to) {
        return from.convert(value, to);
    }
}
