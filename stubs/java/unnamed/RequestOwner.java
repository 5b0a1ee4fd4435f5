// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Owns at most one active request. */
public class RequestOwner {
    public RequestHandle activeRequest;
}
