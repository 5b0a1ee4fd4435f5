// Stand-in for R8-renamed internals of a library (the merged code does not show which) that merged program code reads (not served under this name).
package unnamed;

/** A controller whose listeners a tracks. */
public class zz {
    public a41 a;
}
