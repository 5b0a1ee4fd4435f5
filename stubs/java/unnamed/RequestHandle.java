// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** A running request that can be cancelled. */
public class RequestHandle {
    public boolean cancelled;
    public Object request;

    public void cancel() {
        cancelled = true;
    }
}
