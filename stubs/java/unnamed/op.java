// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

/** A session handed out for a request. */
public interface op {
}
