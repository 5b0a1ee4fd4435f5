package unnamed;

/**
 * Implemented by the activity component; the ArchivedMeasurementsActivity casts its component to this type.
 */
public interface ArchivedMeasurementsActivityInjector {
}
