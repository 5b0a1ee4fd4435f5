package unnamed;

/** Label string resources of the record kinds (UiActionDispatcher 4). */
public final class RecordLabels {
    private RecordLabels() {
    }

    public static int labelRes(RecordType type) {
        // Nothing shows which string each record kind uses.
        throw new UnsupportedOperationException("record labels not known");
    }
}
