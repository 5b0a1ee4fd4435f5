package unnamed;

/**
 * The unit weights are entered and shown in; the default follows the locale.
 */
public final class WeightUnitKey extends PreferenceKey {
    public static final WeightUnitKey KEY = new WeightUnitKey();

    @Override
    public Object defaultValue() {
        return usesUsUnits() ? WeightUnit.POUNDS : WeightUnit.KILOGRAMS;
    }
}
