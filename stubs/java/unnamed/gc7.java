// Stand-in for R8-renamed internals of compose-runtime that merged program code reads (not served under this name).
package unnamed;

/** A slot table: t groups; d() opens a reader. */
public abstract class gc7 {
    public int t;

    public abstract fc7 d();
}
