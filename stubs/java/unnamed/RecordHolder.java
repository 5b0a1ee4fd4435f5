// Stand-in for R8-renamed internals of appcompat (the night-mode manager's private twilight state) (not served under this name): only the shape its callers use.
package unnamed;

public final class RecordHolder {
}
