// Stand-in for R8-renamed internals of androidx.room (not served under this name): only the shape its callers use.
package unnamed;

/** A table observer's host: counter, database and change flow. */
public class TableObserverHost {
    public Object observerCounter;
    public Object database;
    public Object changeFlow;
}
