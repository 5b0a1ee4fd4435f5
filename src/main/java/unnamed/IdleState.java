package unnamed;

/**
 * RestTimerNotifier's item when a workout is in progress but nothing is running and no set waits:
 * the notification only invites logging.
 */
public final class IdleState extends Objects2 {
    public static final IdleState IDLE = new IdleState();

    private IdleState() {
    }
}
