// Stand-in for R8-renamed internals of androidx.loader (not served under this name): only the shape its callers use.
package unnamed;

/** A loader's observer: whether it has delivered data. */
public class LoaderObserverRef {
    public boolean deliveredData;
}
