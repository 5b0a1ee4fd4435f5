package unnamed;

/**
 * The unit body lengths are entered and shown in; the default follows the locale.
 */
public final class LengthUnitKey extends PreferenceKey {
    public static final LengthUnitKey KEY = new LengthUnitKey();

    @Override
    public Object defaultValue() {
        return usesUsUnits() ? DistanceUnit.INCHES : DistanceUnit.CENTIMETERS;
    }
}
