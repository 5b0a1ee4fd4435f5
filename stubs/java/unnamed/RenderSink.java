// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Counts the flushes still under way. */
public class RenderSink {
    public int flushDepth;
}
