// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** Holds the request an item is looked up for. */
public class RequestHolder {
    public Request request;

    /** A request and the key it is for. */
    public static class Request {
        public Object key;
    }
}
