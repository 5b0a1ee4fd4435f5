package unnamed;

/**
 * The unit distances are entered and shown in; the default follows the locale.
 */
public final class DistanceUnitKey extends PreferenceKey {
    public static final DistanceUnitKey KEY = new DistanceUnitKey();

    @Override
    public Object defaultValue() {
        return usesUsUnits() ? DistanceUnit.MILES : DistanceUnit.KILOMETERS;
    }
}
