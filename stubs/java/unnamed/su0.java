// Stand-in for R8-renamed internals of Firebase encoders that merged program code reads (not served under this name).
package unnamed;

/** A value that an encoder registered for su0.class writes. */
public class su0 {
}
