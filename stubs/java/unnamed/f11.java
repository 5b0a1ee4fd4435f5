// Stand-in for R8-renamed internals of compose-runtime that merged program code reads (not served under this name).
package unnamed;

/** Finds a value in a composition (s). */
public class f11 {
    public oz2 s;
}
