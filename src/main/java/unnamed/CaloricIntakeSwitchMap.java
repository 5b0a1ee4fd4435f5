package unnamed;

/**
 * Switch table that maps {@link MeasurementType} constants to case numbers.
 */
public abstract class CaloricIntakeSwitchMap {
    public static final int[] $SwitchMap$unnamed$MeasurementType;

    static {
        // Indexed by ordinal. Constants left unmapped stay 0, which matches no case.
        int[] map = new int[MeasurementType.values().length];
        try {
            // Catching NoSuchFieldError leaves this slot 0 rather than failing class
            // initialisation.
            map[MeasurementType.CALORIC_INTAKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave the case unmapped
        }
        $SwitchMap$unnamed$MeasurementType = map;
    }
}
