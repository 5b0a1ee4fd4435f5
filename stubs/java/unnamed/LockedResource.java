// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** A resource guarded by a lock; failed once an IOException hit it. */
public class LockedResource {
    public boolean failed;
}
