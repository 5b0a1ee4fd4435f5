// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

/** The receiver parameter of a callable. */
public interface ReceiverParameter extends Declaration {
}
