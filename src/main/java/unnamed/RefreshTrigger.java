package unnamed;

/** Asks for a refresh by sending Unit on events (SuspendTask kind 11). */
public final class RefreshTrigger {
    public EventChannel events;
}
