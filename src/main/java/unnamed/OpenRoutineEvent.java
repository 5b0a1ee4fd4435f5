package unnamed;

/** Asks the screen to open the routine (template) with this id. */
public final class OpenRoutineEvent {
    public final String id;

    public OpenRoutineEvent(String id) {
        this.id = id;
    }
}
