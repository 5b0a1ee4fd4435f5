// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Holds the store whose state gets saved. */
public class StateRestorer {
    public SavedStateStore savedStateStore;
}
