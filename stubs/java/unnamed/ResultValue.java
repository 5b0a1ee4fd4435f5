// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** A result handed to a ResultSink. */
public class ResultValue {
}
