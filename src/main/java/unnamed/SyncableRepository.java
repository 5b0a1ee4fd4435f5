package unnamed;

/**
 * The local data that sync sends to the server. SyncWorker asks it whether changes are still
 * waiting after its last attempt.
 */
public interface SyncableRepository {
    boolean hasPendingChanges();
}
