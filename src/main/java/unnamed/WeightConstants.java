package unnamed;

/**
 * Stored weights (custom bar weights among them) are kept in kilograms.
 */
public final class WeightConstants {
    public static final WeightUnit referenceValue = WeightUnit.KILOGRAMS;

    private WeightConstants() {
    }
}
