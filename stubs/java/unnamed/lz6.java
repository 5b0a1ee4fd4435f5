// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** A semantics node with its adjusted bounds (a). */
public class lz6 {
    public jz6 a;
}
