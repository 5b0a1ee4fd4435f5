// Stand-in for R8-renamed internals of a library the dead case came from (not served under this name): only the shape its callers use.
package unnamed;

/** A loader as the copied case reads it: host is its Context, state its client. */
public class sa2 {
    public Object host;
    public Object state;
}
