package unnamed;

/**
 * The kinds of personal record a set can hold. Stored and sent by name (the wire name of the enum
 * is io.sydarix.lib.enums.PersonalRecordType), so a constant must not be renamed.
 */
public enum GoalType implements RecordType {
    MAX_REPS,
    MAX_VOLUME,
    MAX_VOLUME_ADDED,
    MAX_WEIGHT,
    MAX_ONE_RM,
    MAX_DURATION,
    MAX_DISTANCE,
    MAX_WEIGHT_ADDED,
    BEST_PACE
}
