// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Whether a view gets the current gesture. */
public enum ViewDispatchState {
    Unknown,
    Dispatching,
    NotDispatching
}
