// Stand-in for R8-renamed internals of datatransport (a transport's send options) (not served under this name): only the shape its callers use.
package unnamed;

public final class SendOptions {
}
