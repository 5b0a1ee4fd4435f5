// Stand-in for R8-renamed internals of androidx.lifecycle that merged program code reads (not served under this name).
package unnamed;

/** The states of a lifecycle, in order. */
public enum hb4 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
