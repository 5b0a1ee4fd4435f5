// Stand-in for R8-renamed internals of the krdb (Realm Kotlin) runtime (not served under this name): only the
// shape its callers use (the change set a collection-changes builder hands back, made with a kind).
package unnamed;

public final class ChangeSet {
    public final byte kind;

    public ChangeSet(byte kind) {
        this.kind = kind;
    }
}
