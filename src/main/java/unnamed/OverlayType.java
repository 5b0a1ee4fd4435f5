package unnamed;

/**
 * What covers the workout log and takes a back press first (LogWorkoutFragment, BackCallback kind 3): nothing, the
 * set selection, the rest timer, the keyboard, or the sheet itself. BackCallback dispatches on the ordinal.
 */
public enum OverlayType {
    NONE,
    SELECTION,
    REST_TIMER,
    KEYBOARD,
    SHEET
}
