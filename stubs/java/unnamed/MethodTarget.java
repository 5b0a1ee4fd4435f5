// Stand-in for R8-renamed internals of a library the dead case came from (not identified; a reflective call target) (not served under this name): only the shape its callers use.
package unnamed;

public class MethodTarget {
}
