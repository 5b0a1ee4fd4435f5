// Stand-in for R8-renamed internals of media3 (not served under this name): only the shape its callers use
// (an object a memoized supplier builds with no arguments).
package unnamed;

public final class SuppliedInstance {
}
