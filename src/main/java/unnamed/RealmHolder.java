package unnamed;

/** Holds the open realm a loader queries (SuspendTask kinds 0 and 3). */
public final class RealmHolder {
    public LocalStore realm;
}
