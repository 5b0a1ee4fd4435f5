package unnamed;

/** Asks the user to confirm starting a workout while another is in progress; task runs on yes. */
public final class ConfirmStartEvent {
    public final Runnable task;

    public ConfirmStartEvent(Runnable task) {
        this.task = task;
    }
}
