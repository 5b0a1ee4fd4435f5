package unnamed;

/** The log-workout actions the view model's trackEvent reports. */
public enum TrackingEvent {
    CHECKBOX_CHECKED,
    SET_ADDED,
    SET_DELETED,
    SET_GROUP_DELETED
}
