package unnamed;

/**
 * The units a weight is entered and shown in. factor is the unit's size in kilograms.
 */
public enum WeightUnit {
    KILOGRAMS(1.0),
    POUNDS(0.45359237),
    GRAMS(0.001);

    private final double factor;

    WeightUnit(double factor) {
        this.factor = factor;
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
