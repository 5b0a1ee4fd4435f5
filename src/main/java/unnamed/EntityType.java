package unnamed;

/** The kind of entity a change record names (TaskRunnable kind 8 records a measurement type). */
public enum EntityType {
    MEASUREMENT
}
