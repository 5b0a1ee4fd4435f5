// Stand-in for R8-renamed internals of glance (action parameters) (not served under this name): only the shape its callers use.
package unnamed;

public class j45 {
}
