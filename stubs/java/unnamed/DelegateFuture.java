// Stand-in for library-private internals of androidx concurrent-futures (CallbackToFutureAdapter; not served under this name): only the shape its callers use.
package unnamed;

public class DelegateFuture extends ResolvableFutureBase {
}
