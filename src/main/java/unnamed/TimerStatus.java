package unnamed;

/** Where a rest or custom timer stands (RestTimerNotifier). */
public enum TimerStatus {
    RUNNING,
    PAUSED,
    FINISHED
}
