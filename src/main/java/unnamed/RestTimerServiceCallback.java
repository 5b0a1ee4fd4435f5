package unnamed;

/**
 * Marks a view that shows the rest timer's state (TimerView); the callers declare no member of it.
 */
public interface RestTimerServiceCallback {
}
