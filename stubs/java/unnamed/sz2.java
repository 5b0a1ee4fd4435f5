// Stand-in for R8-renamed internals of compose-runtime that merged program code reads (not served under this name).
package unnamed;

/** A remembered value's holder (a). */
public class sz2 {
    public Object a;
}
