// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** The dispatch state of a pointer interop filter. */
public class InteropFilterState {
    public ViewDispatchState dispatchState = ViewDispatchState.Unknown;
}
