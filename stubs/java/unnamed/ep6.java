// Stand-in for R8-renamed internals of media3 (not served under this name): only the shape its callers use.
package unnamed;

/** A resource ResourceCloser closes through a(). */
public interface ep6 {
    void a();
}
