// Stand-in for R8-renamed internals of protobuf-lite's generated message base (not served under this name): only the shape its callers use.
package unnamed;

public abstract class ControllerContext {
}
