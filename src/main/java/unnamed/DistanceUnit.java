package unnamed;

/**
 * The units a distance or a length is entered and shown in. factor is the unit's size in meters.
 */
public enum DistanceUnit {
    KILOMETERS(1000.0, true),
    METERS(1.0, true),
    MILES(1609.344, false),
    FEET(0.3048, false),
    CENTIMETERS(0.01, true),
    INCHES(0.0254, false);

    private final double factor;
    private final boolean metric;

    DistanceUnit(double factor, boolean metric) {
        this.factor = factor;
        this.metric = metric;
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
