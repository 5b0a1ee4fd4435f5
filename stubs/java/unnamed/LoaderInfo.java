// Stand-in for R8-renamed internals of androidx.loader (not served under this name): only the shape its callers use.
package unnamed;

/** One loader of a loader manager: the loader, its observer, its last data and its started count. */
public class LoaderInfo {
    public LoaderState loader;
    public LoaderObserverRef callbacks;
    public Object data;
    public int started;
}
