package unnamed;

/**
 * The units a distance or a length is entered and shown in. factor is the unit's size in meters.
 */
public enum DistanceUnit {
    KILOMETERS(1000.0, true, "km"),
    METERS(1.0, true, "m"),
    MILES(1609.344, false, "mi"),
    FEET(0.3048, false, "ft"),
    CENTIMETERS(0.01, true, "cm"),
    INCHES(0.0254, false, "in");

    private final double factor;
    private final boolean metric;
    /** The short unit shown after a value. */
    public final String symbol;

    DistanceUnit(double factor, boolean metric, String symbol) {
        this.factor = factor;
        this.metric = metric;
        this.symbol = symbol;
    }

    public boolean isMetric() {
        return metric;
    }

    /**
     * value, given in this unit, expressed in target.
     */
    public double convert(double value, DistanceUnit target) {
        return target == this ? value : value * factor / target.factor;
    }
}
