// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Told when something is dismissed. */
public interface DismissCallback2 {
    void onDismiss();
}
