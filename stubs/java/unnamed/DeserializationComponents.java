// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** What the classes deserialized from one module share. */
public final class DeserializationComponents {
    public final LockingStorage storageManager;

    public DeserializationComponents(LockingStorage storageManager) {
        this.storageManager = storageManager;
    }
}
