// Stand-in for R8-renamed internals of a compose state library that merged program code reads (not served under this name).
package unnamed;

/** A store of retained values that enters one composition. */
public class ManagedStore {
    public boolean disposed;
    public boolean installed;

    public void install() {
    }
}
