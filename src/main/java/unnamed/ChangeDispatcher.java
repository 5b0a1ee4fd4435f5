package unnamed;

/** Posts change records, in order, to the event bus that serves as the change sink. */
public final class ChangeDispatcher {
    private ChangeDispatcher() {
    }

    public static void dispatch(EventBus sink, ChangeRecord... records) {
        for (ChangeRecord record : records) {
            sink.post(record);
        }
    }
}
