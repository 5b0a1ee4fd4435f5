package unnamed;

/**
 * The units a UnitPickerDialogFragment lists for each ExerciseMetric, in the order shown (and in
 * the order the settings screen's listeners map a picked index back).
 */
public enum UnitHolder {
    RESISTANCE_WEIGHT(new WeightUnit[] {WeightUnit.KILOGRAMS, WeightUnit.POUNDS}),
    WEIGHT(new WeightUnit[] {WeightUnit.KILOGRAMS, WeightUnit.POUNDS}),
    DISTANCE(new DistanceUnit[] {DistanceUnit.KILOMETERS, DistanceUnit.METERS, DistanceUnit.MILES, DistanceUnit.FEET}),
    LENGTH(new DistanceUnit[] {DistanceUnit.CENTIMETERS, DistanceUnit.INCHES});

    private final Object[] units;

    UnitHolder(Object[] units) {
        this.units = units;
    }

    /** A copy of the units; its array type is WeightUnit[] or DistanceUnit[]. */
    public Object[] getUnits() {
        return units.clone();
    }
}
