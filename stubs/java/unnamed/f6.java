// Stand-in for R8-renamed internals of glance (an action parameter pair) (not served under this name): only the shape its callers use.
package unnamed;

public class f6 {
}
