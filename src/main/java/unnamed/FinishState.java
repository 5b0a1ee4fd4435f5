package unnamed;

/**
 * RestTimerNotifier's item when every set of the workout in progress is done: the notification
 * offers to finish the workout.
 */
public final class FinishState extends Objects2 {
    public static final FinishState DONE = new FinishState();

    private FinishState() {
    }
}
