// Stand-in for R8-renamed internals of kotlin that merged program code reads (not served under this name).
package unnamed;

/** A mutable long. */
public class LongHolder {
    public long value;
}
