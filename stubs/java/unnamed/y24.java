// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** Decides whether two type constructors match. */
public interface y24 {
    boolean c(h68 first, h68 second);
}
