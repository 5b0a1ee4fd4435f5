// Stand-in for R8-renamed internals of compose-runtime that merged program code reads (not served under this name).
package unnamed;

/** A composition: c its slot table, C its observer, D() its scopes. */
public abstract class oz2 {
    public gc7 c;
    public Object C;

    public abstract java.util.List D();
}
