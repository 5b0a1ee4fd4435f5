package unnamed;

/**
 * Where a day's workout stands: done, started but unfinished, due today or planned later.
 */
public enum DayStatusType {
    COMPLETE,
    INCOMPLETE,
    DUE,
    SCHEDULED
}
