// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

/** Listens to a session's use. */
public class pd2 {
}
