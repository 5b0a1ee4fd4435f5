// Stand-in for R8-renamed internals of a swipe/drag item library (not served under this name): only the shape its callers use.
package unnamed;

public class ValueItem {
}
