package unnamed;

/**
 * The units a weight is entered and shown in. factor is the unit's size in kilograms.
 */
public enum WeightUnit {
    KILOGRAMS(1.0, "kg"),
    POUNDS(0.45359237, "lbs"),
    GRAMS(0.001, "g");

    private final double factor;
    /** The short unit shown after a value. */
    public final String symbol;

    WeightUnit(double factor, String symbol) {
        this.factor = factor;
        this.symbol = symbol;
    }

    public double getFactor() {
        return factor;
    }

    /**
     * value, given in this unit, expressed in target.
     */
    public double convert(double value, WeightUnit target) {
        return target == this ? value : value * factor / target.factor;
    }

    public double convertValue(double value, WeightUnit target) {
        return convert(value, target);
    }
}
