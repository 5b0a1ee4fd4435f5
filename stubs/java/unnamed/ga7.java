// Stand-in for R8-renamed internals of androidx.datastore (not served under this name): only the shape its callers use.
package unnamed;

/** An update message. */
public class ga7 extends ha7 {
}
