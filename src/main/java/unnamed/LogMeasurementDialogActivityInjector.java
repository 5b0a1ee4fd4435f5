package unnamed;

/**
 * Implemented by the activity component; the LogMeasurementDialogActivity casts its component to this type.
 */
public interface LogMeasurementDialogActivityInjector {
}
