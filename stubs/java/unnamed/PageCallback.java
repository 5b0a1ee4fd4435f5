// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** Told each pointer change and its position change. */
public interface PageCallback {
    Object invoke(Object change, Object positionChange);
}
