// Stand-in for R8-renamed internals of okio (a buffered source scanned for a byte window) that merged program code reads (not served under this name).
package unnamed;

public abstract class BufferedScanner {
    public boolean exhausted;
    public long origin;
    public Object buffer;

    /** Reads more bytes into buffer. */
    public abstract void fill();

    /** True when buffer holds at least end bytes. */
    public abstract boolean hasData(Object buffer, long end);
}
