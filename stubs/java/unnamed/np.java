// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

/** Receives the events of a session. */
public class np {
}
