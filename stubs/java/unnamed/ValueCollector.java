// Stand-in for R8-renamed internals of androidx.room (not served under this name): only the shape its callers use.
package unnamed;

/** The collector the changed table names go to. */
public class ValueCollector {
}
