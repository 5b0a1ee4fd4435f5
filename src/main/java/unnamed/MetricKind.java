package unnamed;

/** The figure an exercise header can show for its set group; stored by name on the exercise. */
public enum MetricKind {
    TOTAL_VOLUME,
    VOLUME_INCREASE,
    TOTAL_REPS,
    AVG_WEIGHT_PER_REP,
    AVG_REPS_PER_SET,
    TOTAL_DISTANCE,
    TOTAL_TIME,
    AVG_TIME
}
