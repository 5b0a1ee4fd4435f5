package unnamed;

/** Asks the screen to open the workout (or template to start) with this id. */
public final class OpenWorkoutEvent {
    public final String id;

    public OpenWorkoutEvent(String id) {
        this.id = id;
    }
}
