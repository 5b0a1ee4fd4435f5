package unnamed;

/**
 * The unit resistance weights are entered and shown in; the default follows the locale.
 */
public final class ResistanceWeightUnitKey extends PreferenceKey {
    public static final ResistanceWeightUnitKey KEY = new ResistanceWeightUnitKey();

    @Override
    public Object defaultValue() {
        return usesUsUnits() ? WeightUnit.POUNDS : WeightUnit.KILOGRAMS;
    }
}
