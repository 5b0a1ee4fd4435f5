// Stand-in for R8-renamed internals of a library (the merged code does not show which) that merged program code reads (not served under this name).
package unnamed;

/** Something that can be cancelled. */
public interface se5 {
    void cancel();
}
