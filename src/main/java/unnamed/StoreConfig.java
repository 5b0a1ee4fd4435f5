package unnamed;

/**
 * Limits of the DatabaseHelper event store: how many events one load returns and how old an event
 * may grow before clean-up drops it. The defaults are the datatransport event store's own.
 */
public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(200, 7L * 24 * 60 * 60 * 1000);

    public final int loadBatchSize;
    public final long eventCleanUpAge;

    public StoreConfig(int loadBatchSize, long eventCleanUpAge) {
        this.loadBatchSize = loadBatchSize;
        this.eventCleanUpAge = eventCleanUpAge;
    }
}
