// Stand-in for R8-renamed internals of a library (the merged code does not show which) that merged program code reads (not served under this name).
package unnamed;

/** A listener set (d) guarded by c; d() runs when the last listener leaves. */
public abstract class a41 {
    public final Object c = new Object();
    public final java.util.Set d = new java.util.LinkedHashSet();

    public abstract void d();
}
