// Stand-in for R8-renamed internals of coil (its disk LRU cache's journal state) (not served under this name): only the shape its callers use.
package unnamed;

/** The disk cache's journal bookkeeping; maintenance runs under lock. */
public class DiskLruCacheState {
    public final Object lock = new Object();
    public boolean initialized;
    public boolean closed;
    public boolean mostRecentTrimFailed;
    public boolean mostRecentRebuildFailed;
    public int redundantOpCount;
    public okio.BufferedSink journalWriter;

    public void trimToSize() throws java.io.IOException {
        throw new UnsupportedOperationException("coil internal");
    }

    public void rebuildJournal() throws java.io.IOException {
        throw new UnsupportedOperationException("coil internal");
    }
}
