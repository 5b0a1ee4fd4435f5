// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** A request for a HandleProvider's handle. */
public class HandleRequest {
}
