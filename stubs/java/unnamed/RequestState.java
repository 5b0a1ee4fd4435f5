// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** The completion a request signals when its result arrives. */
public class RequestState {
    public kotlinx.coroutines.CompletableDeferred completion;
}
