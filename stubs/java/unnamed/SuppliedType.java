// Stand-in for R8-renamed internals of media3 (not served under this name): only the shape its callers use
// (a class a supplier hands out as a Class value).
package unnamed;

public final class SuppliedType {
}
