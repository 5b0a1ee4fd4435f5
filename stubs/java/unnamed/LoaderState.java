// Stand-in for R8-renamed internals of androidx.loader (not served under this name): only the shape its callers use.
package unnamed;

/** A loader's state flags, its listener and its running and cancelling tasks. */
public class LoaderState {
    public Object listener;
    public boolean started;
    public boolean contentChanged;
    public boolean abandoned;
    public boolean reset;
    public Object task;
    public Object cancellingTask;
}
