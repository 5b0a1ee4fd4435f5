// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** Makes the handle of its source once and keeps it. */
public class HandleProvider {
    public Object source;
    public SourceHandle handle;
}
