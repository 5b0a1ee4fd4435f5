package unnamed;

/**
 * Holds the event store a TaggedDispatcher database step runs on (database for the event delete,
 * helper for recording dropped events). No caller in the tree builds one yet.
 */
public final class DatabaseHolder {
    public final Object database;
    public final Object helper;

    public DatabaseHolder(Object database, Object helper) {
        this.database = database;
        this.helper = helper;
    }
}
