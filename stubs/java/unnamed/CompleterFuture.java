// Stand-in for library-private internals of androidx concurrent-futures (CallbackToFutureAdapter; not served under this name): only the shape its callers use.
package unnamed;

/** The future a completer resolves; FutureCompleter reads its delegate. */
public class CompleterFuture {
    public DelegateFuture delegate;
}
