package unnamed;

/**
 * The workout detail screen shows message.
 */
public final class ShowMessageEvent extends WorkoutDetailEvent {
    public final String message;

    public ShowMessageEvent(String message) {
        this.message = message;
    }
}
