// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Asked whether a value can be saved. */
public interface SaveCallback {
    boolean canBeSaved(Object value);
}
